#!/usr/bin/env bash
# Starts the program against the stand-ins: the card terminal on a socat pty pair whose other end
# is /dev/COM5, and the web service on 127.0.0.1. The terminal reads card lines in the foreground;
# leaving it ends the rest.
set -euo pipefail
cd "$(dirname "$0")/.."
PUERTO_WS=${PUERTO_WS:-8088}
if [ ! -f target/classpath.txt ] || [ ! -d target/classes ]; then
    mvn -B -q compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
fi
CP="target/classes:$(cat target/classpath.txt)"
TERMINAL=$(mktemp -u /tmp/datafono-terminal.XXXXXX)
socat pty,raw,echo=0,link=/dev/COM5 pty,raw,echo=0,link="$TERMINAL" 2>target/socat.log &
PIDS=$!
trap 'kill $PIDS 2>/dev/null' EXIT
java -cp "$CP" simulador.ServicioDatafono stubs/simulador/ventas.txt "$PUERTO_WS" >target/servicio.log 2>&1 &
PIDS="$PIDS $!"
for i in $(seq 50); do
    [ -e /dev/COM5 ] && [ -e "$TERMINAL" ] && grep -q "Servicio en" target/servicio.log && break
    sleep 0.2
done
java -Duser.language=es \
    -Dwsdatafono.wsdl="http://127.0.0.1:$PUERTO_WS/wsdatafono/WsTransaccionDatafono?wsdl" \
    -Dippublica.url="http://127.0.0.1:$PUERTO_WS/ip" \
    -cp "$CP" caja.InitApp >target/caja.log 2>&1 &
PIDS="$PIDS $!"
java -cp "$CP" simulador.TerminalDatafono "$TERMINAL"
