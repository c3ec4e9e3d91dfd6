-- Configuration backup records (026_atic, ConfigBackupDBBean); the backups themselves are
-- folders under <install>/backup.
CREATE TABLE IF NOT EXISTS t_atic_config_backup (
    id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    fileName VARCHAR(255) NOT NULL,
    admin VARCHAR(255),
    fileDesc VARCHAR(1024),
    fileSource VARCHAR(32),
    backupTime BIGINT,
    backupBase VARCHAR(1024),
    fileSize BIGINT,
    version VARCHAR(64),
    fileHashCode VARCHAR(128)
);
