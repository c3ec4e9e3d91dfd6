<#-- The notification paths (BaseNotifyRuleAction.queryNotifyPathSet): the action keeps no settings, so
     there is nothing to change. -->
<html><head><meta charset="UTF-8"><title>Notification paths</title></head><body>
<p>Mails go to the mail server and short messages to the SMS gateway of the notification servers.</p>
</body></html>
