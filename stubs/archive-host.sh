#!/usr/bin/env bash
# Stand-in for the archive host: the real OpenSSH server on 127.0.0.1 of this machine, so that
# ScpHandler's scp copies land in /home/vlba/metadata/ here. Safe to run again: a running server
# is kept. Prints the value for the scp.host setting.
set -eu
here=$(cd "$(dirname "$0")" && pwd)
state="$here/.archive-host"
alias_name=archive-host

if [ ! -x /usr/sbin/sshd ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq openssh-server openssh-client >/dev/null
fi
mkdir -p "$state" /run/sshd /home/vlba/metadata/data /home/vlba/metadata/switchedpower
[ -f "$state/client_key" ] || ssh-keygen -q -t ed25519 -N '' -f "$state/client_key"
[ -f "$state/host_key" ] || ssh-keygen -q -t ed25519 -N '' -f "$state/host_key"
cp "$state/client_key.pub" "$state/authorized_keys"
echo "$alias_name $(cat "$state/host_key.pub")" > "$state/known_hosts"

if ! { [ -f "$state/sshd.pid" ] && kill -0 "$(cat "$state/sshd.pid")" 2>/dev/null; }; then
  port=$(python3 -c 'import socket; s = socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')
  echo "$port" > "$state/port"
  cat > "$state/sshd_config" <<CONF
ListenAddress 127.0.0.1
Port $port
HostKey $state/host_key
PidFile $state/sshd.pid
AuthorizedKeysFile $state/authorized_keys
PermitRootLogin prohibit-password
PasswordAuthentication no
KbdInteractiveAuthentication no
UsePAM no
StrictModes no
Subsystem sftp internal-sftp
CONF
  /usr/sbin/sshd -f "$state/sshd_config" -E "$state/sshd.log"
fi

# The Host entry between these markers is written anew on each run.
mkdir -p -m 700 ~/.ssh
touch ~/.ssh/config
sed -i "/^# begin $alias_name stand-in/,/^# end $alias_name stand-in/d" ~/.ssh/config
cat >> ~/.ssh/config <<CONF
# begin $alias_name stand-in
Host $alias_name
  HostName 127.0.0.1
  Port $(cat "$state/port")
  User $(id -un)
  IdentityFile $state/client_key
  IdentitiesOnly yes
  HostKeyAlias $alias_name
  UserKnownHostsFile $state/known_hosts
  StrictHostKeyChecking yes
# end $alias_name stand-in
CONF
chmod 600 ~/.ssh/config
echo "scp.host=$alias_name"
