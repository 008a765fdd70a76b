/*
 * Stores and lists messages posted on lots over a caller-supplied JDBC Connection. criar reserves
 * an id from the mensagens sequence, then inserts the text, author id and lot id.
 * selecionarTodosDoLote joins usuarios to return each message with its author's id and name, in id
 * order. SQL errors are printed and not rethrown.
 */
package dao.jdbc;

import dao.MensagemDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

import model.Mensagem;
import model.Usuario;

/**
 * Implementação de <i>Mensagem</i> DAO que utiliza conexões JDBC para persistência.
 */
public class JDBCMensagemDAO implements MensagemDAO {

    private Connection connection;

    /**
     * Recebe uma conexão previamente aberta como argumento.
     *
     * @param connection uma Connection previamente estabelecida
     */
    public JDBCMensagemDAO(Connection connection) {
        this.connection = connection;
    }

    @Override
    public Integer criar(Mensagem mensagem) {
        Integer mensagemId = null;

        // obtendo identificador de sequencia
        StringBuilder sbSequencia = new StringBuilder("SELECT NEXTVAL('mensagens_mensagem_id_seq')");
        try {
            PreparedStatement stmSequencia = connection.prepareStatement(sbSequencia.toString());
            ResultSet rsSequencia = stmSequencia.executeQuery();
            rsSequencia.next();
            // The id is reserved before the insert so it can be returned. For example, a sequence
            // value of 5 is stored as mensagem_id 5 and returned as 5.
            mensagemId = rsSequencia.getInt(1);
        } catch (SQLException e) {
            System.out.println("SQLException (sequence): ");
            e.printStackTrace();
        }

        StringBuilder sb = new StringBuilder();
        sb.append("INSERT INTO mensagens (mensagem_id, mensagem, usuario_id, lote_id) ");
        sb.append("VALUES (?, ?, ?, ?)");

        try {
            PreparedStatement stm = connection.prepareStatement(sb.toString());

            // Both the author and the lot must be set with their ids. None of their other fields
            // are stored.
            stm.setInt(1, mensagemId);
            stm.setString(2, mensagem.getMensagem());
            stm.setInt(3, mensagem.getAutor().getId());
            stm.setInt(4, mensagem.getLote().getId());

            stm.executeUpdate();
        } catch (SQLException e) {
            System.out.println("SQLException: ");
            e.printStackTrace();
        }

        return mensagemId;
    }

    /**
     * Seleciona as mensagens do lote, cada uma com o seu autor (id e nome).
     */
    @Override
    public List<Mensagem> selecionarTodosDoLote(Integer loteId) {
        // An unknown lot gives an empty list, and a query error gives the rows read so far; the
        // result is never null.
        List<Mensagem> mensagens = new LinkedList<Mensagem>();
        StringBuilder sb = new StringBuilder();

        sb.append("SELECT m.mensagem, u.usuario_id, u.nome ");
        sb.append("FROM mensagens m JOIN usuarios u ON u.usuario_id = m.usuario_id ");
        // The inner join drops messages whose author row is missing. Ordering by mensagem_id
        // follows the sequence ids.
        sb.append("WHERE m.lote_id = ? ORDER BY m.mensagem_id");

        try {
            PreparedStatement stm = this.connection.prepareStatement(sb.toString());
            stm.setInt(1, loteId);

            ResultSet rs = stm.executeQuery();

            while (rs.next()) {
                Mensagem mensagem = new Mensagem();
                Usuario autor = new Usuario();
                autor.setId(rs.getInt(2));
                autor.setNome(rs.getString(3));

                mensagem.setMensagem(rs.getString(1));
                // Returned messages carry only text and author, and their lote is left unset.
                mensagem.setAutor(autor);

                mensagens.add(mensagem);
            }
        } catch (SQLException e) {
            System.out.println("SQLException: ");
            e.printStackTrace();
        }

        return mensagens;
    }

    @Override
    public void apagar(Mensagem persistentObject) {

    }

    @Override
    public List<Mensagem> selecionarTodos() {
        return null;
    }

    @Override
    public void atualizar(Mensagem transientObject) {

    }

    @Override
    public Mensagem selecionarPorId(Integer mensagemId) {
        return null;
    }

}
