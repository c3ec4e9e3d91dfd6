#!/bin/bash
# The web platform on this machine.
#   bin/web.sh          builds the war, sets up (below) and runs it in Tomcat 7 on 127.0.0.1:8080
#   bin/web.sh setup    only sets up; CP may name the classpath of the built program
# Setup: starts MariaDB if it is not running, creates the database "lego" and its user with the
# password that $SEC_HOME/legoPlatInstalled.xml names (else a new random one), loads src/main/resources/sql/platform.sql, the other platform-*.sql and procedure-*.sql,
# and writes into the install root ($SEC_HOME, default <project>/conf) what the program's own
# data protection (EncryptData, KMC stand-in) encrypts: components/atic/LegoRuntime/conf/
# jdbc.properties with that password, and, where they are missing, the TLS key and trust stores of
# the platform's RMI (components/atic/LegoRuntime/cert/mc_keystore, mc_truststore) named with their
# passwords (init key) in legoCertInfo.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$PWD
export SEC_HOME=${SEC_HOME:-$ROOT/conf}
ATIC=$SEC_HOME/components/atic

setup() {
    if ! mysqladmin -uroot ping >/dev/null 2>&1; then
        service mariadb start >/dev/null 2>&1 || (mysqld_safe >/dev/null 2>&1 &)
        for _ in $(seq 30); do mysqladmin -uroot ping >/dev/null 2>&1 && break; sleep 1; done
    fi
    local dbpwd storepwd
    dbpwd=$(head -c 18 /dev/urandom | base64 | tr -d '/+=')
    storepwd=$(head -c 18 /dev/urandom | base64 | tr -d '/+=')
    if [ -z "${CP:-}" ]; then
        mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/web-cp.txt >/dev/null
        CP=$ROOT/target/classes:$(cat target/web-cp.txt)
    fi
    # the password that jdbc.properties already holds is kept while it still logs in, so setups that
    # run side by side agree; where the install file names the password (legoPlatInstalled.xml,
    # lego.db.password.encrypt, init key), as the platform hands it to the portal, that one is used
    local jdbc=$ATIC/LegoRuntime/conf/jdbc.properties keep= old= out enc inst=
    [ -f "$jdbc" ] && old=$(sed -n 's/^jdbc.pwd=//p' "$jdbc")
    [ -f "$SEC_HOME/legoPlatInstalled.xml" ] && inst=$(sed -n '/<string>lego.db.password.encrypt<\/string>/,/<\/entry>/ s|.*<value class="string">\([^<]*\)</value>.*|\1|p' "$SEC_HOME/legoPlatInstalled.xml")
    out=$(jshell -q --class-path "$CP" /dev/stdin 2>/dev/null <<JSH
com.hs.lego.core.sdk.util.EncryptData e = com.hs.lego.core.sdk.util.EncryptData.getInstanse();
String pwd = "$inst".isEmpty() ? "$dbpwd" : e.decryptInitdata("$inst");
System.out.println("ENC " + e.encryptData(pwd) + " " + e.encryptInitdata("$storepwd"));
System.out.println("PWD " + pwd);
System.out.println("OLD " + ("$old".isEmpty() ? "" : e.decryptdata("$old")));
/exit
JSH
)
    enc=$(echo "$out" | grep '^ENC ')
    dbpwd=$(echo "$out" | sed -n 's/^PWD //p')
    old=$(echo "$out" | sed -n 's/^OLD //p')
    if [ -n "$old" ] && { [ -z "$inst" ] || [ "$old" = "$dbpwd" ]; } \
        && mysql -ulego -p"$old" -h127.0.0.1 -e 'SELECT 1' >/dev/null 2>&1; then
        keep=1
    fi
    mysql -uroot -e "CREATE DATABASE IF NOT EXISTS lego DEFAULT CHARACTER SET utf8mb4"
    [ -n "$keep" ] || mysql -uroot <<SQL
CREATE USER IF NOT EXISTS 'lego'@'localhost' IDENTIFIED BY '$dbpwd';
CREATE USER IF NOT EXISTS 'lego'@'127.0.0.1' IDENTIFIED BY '$dbpwd';
ALTER USER 'lego'@'localhost' IDENTIFIED BY '$dbpwd';
ALTER USER 'lego'@'127.0.0.1' IDENTIFIED BY '$dbpwd';
GRANT ALL PRIVILEGES ON lego.* TO 'lego'@'localhost', 'lego'@'127.0.0.1';
SQL
    for f in src/main/resources/sql/platform.sql $(ls src/main/resources/sql/platform-*.sql 2>/dev/null); do
        mysql -uroot lego < "$f"
    done
    for f in $(ls src/main/resources/sql/procedure-*.sql 2>/dev/null); do
        mysql -uroot --delimiter=';;' lego < "$f"
    done
    local encdb encstore
    encdb=$(echo "$enc" | cut -d' ' -f2)
    encstore=$(echo "$enc" | cut -d' ' -f3)
    [ -n "$encdb" ] && [ -n "$encstore" ] || { echo "encryption failed" >&2; exit 1; }

    mkdir -p "$ATIC/LegoRuntime/conf" "$ATIC/LegoRuntime/cert"
    [ -n "$keep" ] || cat > "$jdbc" <<PROPS
jdbc.driverClass=com.mysql.jdbc.Driver
jdbc.url=jdbc:mysql://127.0.0.1:3306/lego?useUnicode=true&characterEncoding=UTF-8&useSSL=false&serverTimezone=\${timeZone}
jdbc.username=lego
jdbc.pwd=$encdb
c3p0.maxIdleTime=1800
c3p0.idleConnectionTestPeriod=60
jdbc.autotesttable=c3p0_test
jdbc.testoncheckin=false
PROPS
    # the stores ship with the project; they are made only where they are missing
    local cert=$ATIC/LegoRuntime/cert
    [ -f "$cert/mc_keystore" ] && return 0
    rm -f "$cert/mc_truststore" "$cert/mc.cer"
    keytool -genkeypair -alias mc -keyalg RSA -keysize 2048 -validity 3650 -dname CN=127.0.0.1 \
        -keystore "$cert/mc_keystore" -storetype JKS -storepass "$storepwd" -keypass "$storepwd" >/dev/null 2>&1
    keytool -exportcert -alias mc -keystore "$cert/mc_keystore" -storepass "$storepwd" -file "$cert/mc.cer" >/dev/null 2>&1
    keytool -importcert -noprompt -alias mc -file "$cert/mc.cer" -keystore "$cert/mc_truststore" -storetype JKS \
        -storepass "$storepwd" >/dev/null 2>&1
    rm -f "$cert/mc.cer"
    cat > "$cert/legoCertInfo.properties" <<PROPS
# Key and trust stores of the platform's SSL RMI, as paths under the atic install folder, and their
# passwords encrypted with the data-protection init key (written by bin/web.sh setup).
keystore.mc.path=/LegoRuntime/cert/mc_keystore
keystore.mc.password=$encstore
truststore.mc.path=/LegoRuntime/cert/mc_truststore
truststore.mc.password=$encstore
PROPS
}

if [ "${1:-}" = setup ]; then
    setup
    exit 0
fi
mvn -q -B -DskipTests package
setup
# the working folder is the install's Tomcat bin, whose parent holds vsm_conf; Spring 4.3's CGLIB
# proxies need java.lang open on JDK 17; the RMI services answer on loopback
cd "$ATIC/Tomcat6/bin"
export MAVEN_OPTS="${MAVEN_OPTS:-} --add-opens java.base/java.lang=ALL-UNNAMED -Djava.rmi.server.hostname=127.0.0.1"
exec mvn -B -f "$ROOT/pom.xml" tomcat7:run-war-only
