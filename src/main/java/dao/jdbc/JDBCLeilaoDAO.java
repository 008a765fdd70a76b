/*
 * Stores and reads auctions over a caller-supplied JDBC Connection. criar takes the next leiloes
 * sequence value and inserts the row under it. The searches by name pattern and by owner both go
 * through the private selecionar helper, which appends a WHERE clause to a fixed SELECT.
 * selecionarPorId also uses that helper, then fills the auction's lots with a second query. SQL
 * errors are printed and not rethrown, so reads return what was gathered before the error.
 */
package dao.jdbc;

import dao.LeilaoDAO;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

import model.Leilao;
import model.Lote;

/**
 * Implementação de <i>Leilão</i> DAO que utiliza conexões JDBC para persistência.
 */
public class JDBCLeilaoDAO implements LeilaoDAO {

    private Connection connection;

    /**
     * Recebe uma conexão previamente aberta como argumento.
     *
     * @param connection uma Connection previamente estabelecida
     */
    public JDBCLeilaoDAO(Connection connection) {
        this.connection = connection;
    }

    @Override
    public Integer criar(Leilao leilao) {
        Integer leilaoId = null;

        // obtendo identificador de sequencia
        StringBuilder sbSequencia = new StringBuilder("SELECT NEXTVAL('leiloes_leilao_id_seq')");
        try {
            PreparedStatement stmSequencia = connection.prepareStatement(sbSequencia.toString());
            ResultSet rsSequencia = stmSequencia.executeQuery();
            rsSequencia.next();
            // The id is reserved before the insert so it can be returned directly. For example, a
            // sequence value of 7 is inserted as leilao_id 7 and returned as 7.
            leilaoId = rsSequencia.getInt(1);
        } catch (SQLException e) {
            System.out.println("SQLException (sequence): ");
            e.printStackTrace();
        }

        StringBuilder sb = new StringBuilder();
        sb.append("INSERT INTO leiloes (leilao_id, nome, comentarios, data_inicial, data_final, usuario_id) ");
        sb.append("VALUES (?, ?, ?, ?, ?, ?)");

        try {
            PreparedStatement stm = connection.prepareStatement(sb.toString());

            stm.setInt(1, leilaoId);
            stm.setString(2, leilao.getNome());
            stm.setString(3, leilao.getComentarios());
            // getTime() is called on both dates, so dataInicial and dataFinal must be set. They
            // are sent as SQL DATE values.
            stm.setDate(4, new Date(leilao.getDataInicial().getTime()));
            stm.setDate(5, new Date(leilao.getDataFinal().getTime()));
            // setInt unboxes usuarioId, so the owner id must be set.
            stm.setInt(6, leilao.getUsuarioId());

            stm.executeUpdate();
        } catch (SQLException e) {
            System.out.println("SQLException: ");
            e.printStackTrace();
        }

        return leilaoId;
    }

    /**
     * Seleciona o leilão junto com os seus lotes.
     */
    @Override
    public Leilao selecionarPorId(Integer leilaoId) {
        // The auction row comes from selecionar. An id with no matching row returns null before
        // the lot query runs.
        List<Leilao> leiloes = selecionar("WHERE leilao_id = ?", leilaoId);
        if (leiloes.isEmpty()) {
            return null;
        }
        // Only the first row is used.
        Leilao leilao = leiloes.get(0);

        StringBuilder sb = new StringBuilder();
        sb.append("SELECT lote_id, nome, descricao, lance_inicial, incremento ");
        // Lots come in lote_id order. Only these five columns are loaded, so each Lote gets no
        // auction reference, bids or messages.
        sb.append("FROM lotes WHERE leilao_id = ? ORDER BY lote_id");

        try {
            PreparedStatement stm = this.connection.prepareStatement(sb.toString());
            stm.setInt(1, leilaoId);

            ResultSet rs = stm.executeQuery();

            while (rs.next()) {
                Lote lote = new Lote();

                lote.setId(rs.getInt(1));
                lote.setNome(rs.getString(2));
                lote.setDescricao(rs.getString(3));
                lote.setLanceInicial(rs.getDouble(4));
                lote.setIncremento(rs.getDouble(5));

                // Appends to the list of the Leilao just built by selecionar. Calling this method
                // again builds a fresh auction, so lots are not duplicated across calls.
                leilao.adicionarLote(lote);
            }
        } catch (SQLException e) {
            System.out.println("SQLException: ");
            e.printStackTrace();
        }

        return leilao;
    }

    @Override
    public List<Leilao> selecionarPorPalavraChave(String padrao) {
        // The pattern is wrapped as a contains-match: "casa" becomes "%casa%", which matches any
        // name with casa inside. A % or _ inside padrao keeps its LIKE wildcard meaning.
        return selecionar("WHERE nome LIKE ?", "%" + padrao + "%");
    }

    @Override
    public List<Leilao> selecionarPorDono(Integer usuarioId) {
        return selecionar("WHERE usuario_id = ?", usuarioId);
    }

    /**
     * Seleciona os leilões que atendem à condição, cujo único parâmetro é o valor dado.
     */
    private List<Leilao> selecionar(String condicao, Object valor) {
        List<Leilao> leiloes = new LinkedList<Leilao>();
        StringBuilder sb = new StringBuilder();

        sb.append("SELECT leilao_id, nome, comentarios, data_inicial, data_final, usuario_id ");
        // condicao is pasted into the SQL text and must hold exactly one ? placeholder. For
        // example, "WHERE usuario_id = ?" with valor 7 runs SELECT ... FROM leiloes WHERE
        // usuario_id = ? ORDER BY leilao_id with 7 bound.
        sb.append("FROM leiloes ").append(condicao).append(" ORDER BY leilao_id");

        try {
            PreparedStatement stm = this.connection.prepareStatement(sb.toString());
            // setObject lets the driver choose the SQL type from the Java value, which is an
            // Integer or a String in this class.
            stm.setObject(1, valor);

            ResultSet rs = stm.executeQuery();

            while (rs.next()) {
                Leilao leilao = new Leilao();

                leilao.setId(rs.getInt(1));
                leilao.setNome(rs.getString(2));
                leilao.setComentarios(rs.getString(3));
                // getDate returns java.sql.Date, a subclass of java.util.Date, so it fits the
                // model's fields directly.
                leilao.setDataInicial(rs.getDate(4));
                leilao.setDataFinal(rs.getDate(5));
                // JDBC getInt returns 0 for a SQL NULL, so a missing owner reads as 0 rather than
                // null.
                leilao.setUsuarioId(rs.getInt(6));

                leiloes.add(leilao);
            }
        } catch (SQLException e) {
            System.out.println("SQLException: ");
            e.printStackTrace();
        }

        return leiloes;
    }

    @Override
    public void apagar(Leilao persistentObject) {

    }

    @Override
    public List<Leilao> selecionarTodos() {
        return null;
    }

    @Override
    public void atualizar(Leilao transientObject) {

    }

}
