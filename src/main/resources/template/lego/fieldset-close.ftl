</div>
</fieldset>
