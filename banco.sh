#!/bin/bash
# Inicia o PostgreSQL local e cria o papel e o banco "leilao", carregando o
# esquema quando o banco é novo. Pode ser executado mais de uma vez.
set -e
cd "$(dirname "$0")"

if ! command -v pg_lsclusters >/dev/null; then
    apt-get update && apt-get install -y postgresql
fi
versao=$(pg_lsclusters -h | awk 'NR==1 {print $1}')
pg_lsclusters -h | grep -q online || pg_ctlcluster "$versao" main start

comoPostgres() { runuser -u postgres -- "$@"; }

if [ -z "$(comoPostgres psql -tAc "SELECT 1 FROM pg_roles WHERE rolname = 'leilao'")" ]; then
    comoPostgres psql -q -c "CREATE ROLE leilao LOGIN PASSWORD 'leilao'"
fi
if [ -z "$(comoPostgres psql -tAc "SELECT 1 FROM pg_database WHERE datname = 'leilao'")" ]; then
    comoPostgres createdb -O leilao leilao
    PGPASSWORD=leilao psql -q -v ON_ERROR_STOP=1 -h localhost -U leilao -d leilao -f src/main/sql/leilao.sql
fi
