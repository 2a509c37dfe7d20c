#!/usr/bin/env bash
# Installs MariaDB from Debian's packages when it is missing, starts it, and creates the
# database and user that src/main/resources/db.properties names. Safe to run again.
set -euo pipefail
if ! command -v mariadbd >/dev/null && ! command -v mysqld >/dev/null; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi
if ! mariadb-admin ping --silent 2>/dev/null; then
  service mariadb start >/dev/null
fi
props=$(dirname "$0")/src/main/resources/db.properties
prop() { sed -n "s/^$1=//p" "$props"; }
db=$(prop jdbc.url); db=${db##*/}
user=$(prop jdbc.username); password=$(prop jdbc.password)
mariadb <<SQL
CREATE DATABASE IF NOT EXISTS \`$db\` CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS '$user'@'localhost' IDENTIFIED BY '$password';
GRANT ALL PRIVILEGES ON \`$db\`.* TO '$user'@'localhost';
SQL
