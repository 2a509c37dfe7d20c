#!/usr/bin/env bash
# Starts the stand-in for the mail servers (stubs/MailServer.java, on GreenMail) with the mailboxes below,
# points smtp.163.com, pop3.163.com and qq.com's at this machine, and makes stubs/target/truststore,
# the JDK's cacerts with GreenMail's certificate added, for the program's JVM. Safe to run again.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target
jar=$HOME/.m2/repository/com/icegreen/greenmail-standalone/1.6.15/greenmail-standalone-1.6.15.jar
[ -f "$jar" ] || mvn -q dependency:get -Dartifact=com.icegreen:greenmail-standalone:1.6.15
grep -q "pop3.163.com" /etc/hosts || echo "127.0.0.1 smtp.163.com pop3.163.com smtp.qq.com pop3.qq.com" >> /etc/hosts
if [ ! -f target/truststore ]; then
  unzip -p "$jar" greenmail.p12 > target/greenmail.p12
  keytool -exportcert -rfc -alias greenmail -keystore target/greenmail.p12 -storepass changeit > target/greenmail.pem
  cp -L "$(dirname "$(dirname "$(readlink -f "$(command -v java)")")")/lib/security/cacerts" target/truststore.tmp
  keytool -importcert -noprompt -alias greenmail -file target/greenmail.pem -keystore target/truststore.tmp -storepass changeit >/dev/null
  mv target/truststore.tmp target/truststore
fi
up() { (exec 3<>/dev/tcp/127.0.0.1/995) 2>/dev/null; }
if ! up; then
  nohup java -cp "$jar" MailServer.java alice@163.com:alice163 bob@163.com:bob163 > target/mail.log 2>&1 &
  for _ in $(seq 60); do up && break; sleep 1; done
  up || { cat target/mail.log; exit 1; }
fi
