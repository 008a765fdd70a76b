-- Esquema do banco de dados do leilão (PostgreSQL).
-- As chaves SERIAL criam as sequências que os DAOs usam (tabela_coluna_seq).

CREATE TABLE usuarios (
    usuario_id      SERIAL PRIMARY KEY,
    nome            VARCHAR(100),
    login           VARCHAR(50),
    senha           VARCHAR(50),
    cpf             VARCHAR(14),
    rg              VARCHAR(20),
    data_nascimento DATE,
    sexo            VARCHAR(10),
    estado_civil    VARCHAR(20),
    cep             VARCHAR(10),
    endereco        VARCHAR(200),
    bairro          VARCHAR(100),
    cidade          VARCHAR(100),
    estado          VARCHAR(50),
    email           VARCHAR(100),
    telefone        VARCHAR(20),
    esta_banido     BOOLEAN DEFAULT FALSE,
    administrador   BOOLEAN DEFAULT FALSE
);

CREATE TABLE anunciantes (
    anunciante_id SERIAL PRIMARY KEY,
    nome          VARCHAR(100),
    razao_social  VARCHAR(100),
    anuncio       VARCHAR(200),
    anuncia_desde DATE,
    anuncia_ate   DATE,
    email         VARCHAR(100),
    endereco      VARCHAR(200),
    cnpj          VARCHAR(20),
    cliques       INTEGER DEFAULT 0,
    visualizacoes INTEGER DEFAULT 0,
    site          VARCHAR(200)
);

CREATE TABLE leiloes (
    leilao_id    SERIAL PRIMARY KEY,
    nome         VARCHAR(100),
    comentarios  TEXT,
    data_inicial DATE,
    data_final   DATE,
    usuario_id   INTEGER REFERENCES usuarios
);

CREATE TABLE lotes (
    lote_id       SERIAL PRIMARY KEY,
    nome          VARCHAR(100),
    descricao     TEXT,
    lance_inicial DOUBLE PRECISION,
    incremento    DOUBLE PRECISION,
    leilao_id     INTEGER REFERENCES leiloes
);

CREATE TABLE lances (
    lance_id   SERIAL PRIMARY KEY,
    valor      DOUBLE PRECISION,
    usuario_id INTEGER REFERENCES usuarios,
    lote_id    INTEGER REFERENCES lotes
);

CREATE TABLE mensagens (
    mensagem_id SERIAL PRIMARY KEY,
    mensagem    TEXT,
    usuario_id  INTEGER REFERENCES usuarios,
    lote_id     INTEGER REFERENCES lotes
);
