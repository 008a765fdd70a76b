/*
 * Stores and reads lots over a caller-supplied JDBC Connection. criar reserves an id from the
 * lotes sequence and inserts the row under the id of the lot's auction. selecionarPorId loads one
 * lot together with a stub Leilao that carries only the auction id. SQL errors are printed, not
 * thrown.
 */
package dao.jdbc;

import dao.LoteDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import model.Leilao;
import model.Lote;

/**
 * Implementação de <i>Lote</i> DAO que utiliza conexões JDBC para persistência.
 */
public class JDBCLoteDAO implements LoteDAO {

    private Connection connection;

    /**
     * Recebe uma conexão previamente aberta como argumento.
     *
     * @param connection uma Connection previamente estabelecida
     */
    public JDBCLoteDAO(Connection connection) {
        this.connection = connection;
    }

    @Override
    public Integer criar(Lote lote) {
        Integer loteId = null;

        // obtendo identificador de sequencia
        StringBuilder sbSequencia = new StringBuilder("SELECT NEXTVAL('lotes_lote_id_seq')");
        try {
            PreparedStatement stmSequencia = connection.prepareStatement(sbSequencia.toString());
            ResultSet rsSequencia = stmSequencia.executeQuery();
            rsSequencia.next();
            // The id is reserved first so it can go into the insert and be returned. For example,
            // a sequence value of 12 is stored as lote_id 12 and returned as 12.
            loteId = rsSequencia.getInt(1);
        } catch (SQLException e) {
            System.out.println("SQLException (sequence): ");
            e.printStackTrace();
        }

        StringBuilder sb = new StringBuilder();
        sb.append("INSERT INTO lotes (lote_id, nome, descricao, lance_inicial, incremento, leilao_id) ");
        sb.append("VALUES (?, ?, ?, ?, ?, ?)");

        try {
            PreparedStatement stm = connection.prepareStatement(sb.toString());

            // Parameter order follows the column list. lanceInicial and incremento are Double
            // values unboxed by setDouble, so both must be set. getLeilao() must return an auction
            // whose id is set.
            stm.setInt(1, loteId);
            stm.setString(2, lote.getNome());
            stm.setString(3, lote.getDescricao());
            stm.setDouble(4, lote.getLanceInicial());
            stm.setDouble(5, lote.getIncremento());
            stm.setInt(6, lote.getLeilao().getId());

            stm.executeUpdate();
        } catch (SQLException e) {
            System.out.println("SQLException: ");
            e.printStackTrace();
        }

        return loteId;
    }

    @Override
    public Lote selecionarPorId(Integer loteId) {
        StringBuilder sb = new StringBuilder();

        // lote_id is not selected, because it is copied from the argument below.
        sb.append("SELECT nome, descricao, lance_inicial, incremento, leilao_id ");
        sb.append("FROM lotes WHERE lote_id = ?");

        Lote lote = null;

        try {
            PreparedStatement stm = this.connection.prepareStatement(sb.toString());
            // setInt unboxes loteId, so the argument must not be null.
            stm.setInt(1, loteId);

            ResultSet rs = stm.executeQuery();

            // An if, not a while, so at most the first row is used. With no row, lote stays null
            // and null is returned.
            if (rs.next()) {
                lote = new Lote();
                Leilao leilao = new Leilao();
                // Only the auction id is known here. Load the auction through LeilaoDAO when its
                // name or dates are needed.
                leilao.setId(rs.getInt(5));

                lote.setId(loteId);
                lote.setNome(rs.getString(1));
                lote.setDescricao(rs.getString(2));
                lote.setLanceInicial(rs.getDouble(3));
                // JDBC getDouble returns 0.0 for a SQL NULL, so a missing value reads as 0.0
                // rather than null.
                lote.setIncremento(rs.getDouble(4));
                lote.setLeilao(leilao);
            }
        } catch (SQLException e) {
            System.out.println("SQLException: ");
            e.printStackTrace();
        }

        return lote;
    }

    @Override
    public void apagar(Lote persistentObject) {

    }

    @Override
    public List<Lote> selecionarTodos() {
        return null;
    }

    @Override
    public void atualizar(Lote transientObject) {

    }

}
