/*
 * Stores and reads bids over one JDBC Connection, given at construction and shared by every query.
 * criar first takes the next value of the lances id sequence and then inserts the row under that
 * id. The two reads build partial Lance objects: one fills only the bidder's id and name, the
 * other fills only the lot and that lot's auction, each with id and name. SQL errors are printed
 * and swallowed, so a read returns the rows gathered before the error instead of throwing.
 */
package dao.jdbc;

import dao.LanceDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

import model.Lance;
import model.Leilao;
import model.Lote;
import model.Usuario;

/**
 * Implementação de <i>Lance</i> DAO que utiliza conexões JDBC para persistência.
 */
public class JDBCLanceDAO implements LanceDAO {

    /**
     * Supplied already open by the caller. No method in this class closes it.
     */
    private Connection connection;

    /**
     * Recebe uma conexão previamente aberta como argumento.
     *
     * @param connection uma Connection previamente estabelecida
     */
    public JDBCLanceDAO(Connection connection) {
        this.connection = connection;
    }

    @Override
    public Integer criar(Lance lance) {
        Integer lanceId = null;

        // obtendo identificador de sequencia
        StringBuilder sbSequencia = new StringBuilder("SELECT NEXTVAL('lances_lance_id_seq')");
        try {
            PreparedStatement stmSequencia = connection.prepareStatement(sbSequencia.toString());
            ResultSet rsSequencia = stmSequencia.executeQuery();
            rsSequencia.next();
            // Taking the id before the insert lets criar return it without reading generated keys.
            // For example, if the sequence yields 42, the row is inserted with lance_id 42 and 42
            // is returned.
            lanceId = rsSequencia.getInt(1);
        } catch (SQLException e) {
            System.out.println("SQLException (sequence): ");
            e.printStackTrace();
        }

        StringBuilder sb = new StringBuilder();
        sb.append("INSERT INTO lances (lance_id, valor, usuario_id, lote_id) ");
        sb.append("VALUES (?, ?, ?, ?)");

        try {
            PreparedStatement stm = connection.prepareStatement(sb.toString());

            // Parameter order must match the column list above: id, value, bidder id, lot id. Both
            // the bid's licitante and its lote must be set, with their ids filled.
            stm.setInt(1, lanceId);
            stm.setDouble(2, lance.getValor());
            stm.setInt(3, lance.getLicitante().getId());
            stm.setInt(4, lance.getLote().getId());

            stm.executeUpdate();
        } catch (SQLException e) {
            System.out.println("SQLException: ");
            e.printStackTrace();
        }

        // Returned whether or not the insert succeeded, since errors from the insert are only
        // printed.
        return lanceId;
    }

    /**
     * Seleciona os lances do lote, cada um com o seu licitante (id e nome).
     */
    @Override
    public List<Lance> selecionarPorLote(Integer loteId) {
        // The LinkedList keeps rows in query order. An unknown lot gives an empty list, not null.
        List<Lance> lances = new LinkedList<Lance>();
        StringBuilder sb = new StringBuilder();

        sb.append("SELECT l.valor, u.usuario_id, u.nome ");
        sb.append("FROM lances l JOIN usuarios u ON u.usuario_id = l.usuario_id ");
        // The inner join drops bids whose user row is missing. Ordering by lance_id lists bids in
        // the order of the sequence ids handed out by criar.
        sb.append("WHERE l.lote_id = ? ORDER BY l.lance_id");

        try {
            PreparedStatement stm = this.connection.prepareStatement(sb.toString());
            // setInt unboxes loteId, so the argument must not be null.
            stm.setInt(1, loteId);

            ResultSet rs = stm.executeQuery();

            while (rs.next()) {
                Lance lance = new Lance();
                Usuario licitante = new Usuario();
                licitante.setId(rs.getInt(2));
                licitante.setNome(rs.getString(3));

                lance.setValor(rs.getDouble(1));
                // Only the bidder's id and nome are filled, and the bid's lote is left unset.
                lance.setLicitante(licitante);

                lances.add(lance);
            }
        } catch (SQLException e) {
            System.out.println("SQLException: ");
            e.printStackTrace();
        }

        return lances;
    }

    /**
     * Seleciona os lances do licitante, cada um com o seu lote (id e nome)
     * e o leilão desse lote (id e nome).
     */
    @Override
    public List<Lance> selecionarPorLicitante(Integer usuarioId) {
        List<Lance> lances = new LinkedList<Lance>();
        StringBuilder sb = new StringBuilder();

        sb.append("SELECT l.valor, lo.lote_id, lo.nome, le.leilao_id, le.nome ");
        sb.append("FROM lances l JOIN lotes lo ON lo.lote_id = l.lote_id ");
        // The two inner joins bring each bid's lot and that lot's auction in one query. A bid is
        // left out if its lot or auction row is missing.
        sb.append("JOIN leiloes le ON le.leilao_id = lo.leilao_id ");
        sb.append("WHERE l.usuario_id = ? ORDER BY l.lance_id");

        try {
            PreparedStatement stm = this.connection.prepareStatement(sb.toString());
            // setInt unboxes usuarioId, so the argument must not be null.
            stm.setInt(1, usuarioId);

            ResultSet rs = stm.executeQuery();

            while (rs.next()) {
                Lance lance = new Lance();
                Lote lote = new Lote();
                Leilao leilao = new Leilao();
                leilao.setId(rs.getInt(4));
                leilao.setNome(rs.getString(5));
                lote.setId(rs.getInt(2));
                lote.setNome(rs.getString(3));
                // Linking the lot to its auction lets a caller go from a bid to its auction. The
                // bid's licitante is left unset here.
                lote.setLeilao(leilao);

                lance.setValor(rs.getDouble(1));
                lance.setLote(lote);

                lances.add(lance);
            }
        } catch (SQLException e) {
            System.out.println("SQLException: ");
            e.printStackTrace();
        }

        return lances;
    }

    @Override
    public void apagar(Lance persistentObject) {

    }

    @Override
    public List<Lance> selecionarTodos() {
        return null;
    }

    @Override
    public void atualizar(Lance transientObject) {

    }

    @Override
    public Lance selecionarPorId(Integer lanceId) {
        return null;
    }

}
