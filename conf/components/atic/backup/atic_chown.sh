#!/bin/bash
# Gives a restored folder to the database's account, run through sudo after a restore
# (SystemCmdTool.chownFileLinux): atic_chown.sh USER:GROUP PATH. Only paths inside the install
# root (three levels above this script, /opt/huawei/atic) are changed.
root=$(cd "$(dirname "$0")/../../.." && pwd -P)
target=$(realpath -m -- "$2")
case "$target" in
    "$root"/?*) chown -R -- "$1" "$target" ;;
    *) echo "refused: $2 is not inside $root" >&2; exit 1 ;;
esac
