-- The platform's stored procedures, run after platform.sql and platform-*.sql. Each statement
-- ends with a line that holds only ";;" (mysql --delimiter=';;', Ant's sql task delimiter=";;"
-- delimitertype="row").
-- Moves the oldest current alarms (unconfirmed or uncleared) to the history: they are confirmed
-- and cleared by "system", with their latest detail, and leave the alarm counters.
DROP PROCEDURE IF EXISTS currentFaultDump
;;
CREATE PROCEDURE currentFaultDump(IN dumpSum INT)
BEGIN
    DROP TEMPORARY TABLE IF EXISTS tmp_fault_dump;
    CREATE TEMPORARY TABLE tmp_fault_dump (id BIGINT PRIMARY KEY);
    INSERT INTO tmp_fault_dump (id)
        SELECT id FROM T_Fault WHERE confirmStatus = 0 OR clearStatus = 0 ORDER BY modTime, id LIMIT dumpSum;
    UPDATE T_Fault f JOIN tmp_fault_dump t ON f.id = t.id
        SET f.confirmStatus = 1, f.confirmTime = COALESCE(f.confirmTime, NOW()), f.confirmUser = COALESCE(f.confirmUser, 'system'),
            f.clearStatus = 1, f.clearTime = COALESCE(f.clearTime, NOW()), f.clearUser = COALESCE(f.clearUser, 'system');
    UPDATE T_FaultDetail d JOIN tmp_fault_dump t ON d.faultId = t.id
        SET d.confirmStatus = 1, d.confirmTime = COALESCE(d.confirmTime, NOW()), d.confirmUser = COALESCE(d.confirmUser, 'system'),
            d.clearStatus = 1, d.clearTime = COALESCE(d.clearTime, NOW()), d.clearUser = COALESCE(d.clearUser, 'system');
    DELETE s FROM T_FaultStatistic s JOIN tmp_fault_dump t ON s.faultId = t.id;
    DROP TEMPORARY TABLE tmp_fault_dump;
    SELECT dumpSum;
END
;;
