#!/bin/bash
# Deletes a backup (folder or file) for the configuration backup, run through sudo
# (SystemCmdTool.deleteFile): atic_delete.sh PATH. Only paths inside the install root
# (three levels above this script, /opt/huawei/atic) are deleted.
root=$(cd "$(dirname "$0")/../../.." && pwd -P)
target=$(realpath -m -- "$1")
case "$target" in
    "$root"/?*) rm -rf -- "$target" ;;
    *) echo "refused: $1 is not inside $root" >&2; exit 1 ;;
esac
