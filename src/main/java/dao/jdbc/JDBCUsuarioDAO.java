/*
 * Persists users in the usuarios table over a caller-supplied JDBC Connection. criar takes a new
 * id from the usuarios_usuario_id_seq sequence and inserts the row under it, returning the id or
 * null on failure. selecionarPorId and selecionarPorLoginESenha share one column list and the same
 * mapping into a new Usuario, differing only in the WHERE clause and in where the id comes from.
 * SQLExceptions are caught, printed and turned into a null result.
 */
package dao.jdbc;

import dao.UsuarioDAO;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import model.Usuario;

/**
 * Implementación de <i>Usuário</i> DAO que utiliza conexões JDBC para persistência.
 */
public class JDBCUsuarioDAO implements UsuarioDAO {

    /**
     * Owned by the caller; this class never opens or closes it.
     */
    private Connection connection;

    /**
     * Recebe uma conexão previamente aberta como argumento.
     *
     * @param connection uma Connection previamente estabelecida
     */
    public JDBCUsuarioDAO(Connection connection) {
        this.connection = connection;
    }

    /**
     * Returns null if drawing the sequence value fails, in which case the INSERT is skipped, and
     * also if the INSERT fails.
     */
    @Override
	public Integer criar(Usuario usuario) {
        Integer usuarioId = null;
	         
       // obtendo identificador de sequencia
        StringBuilder sbSequencia = new StringBuilder("SELECT NEXTVAL('usuarios_usuario_id_seq')");
      try (PreparedStatement stmSequencia = connection.prepareStatement(sbSequencia.toString())) {
          ResultSet rsSequencia = stmSequencia.executeQuery();
          rsSequencia.next();
          usuarioId = rsSequencia.getInt(1);

      } catch (SQLException e) {
          System.out.println("SQLException (sequence): ");
          e.printStackTrace();
          return null;
      }

        StringBuilder sb = new StringBuilder();
        sb.append("INSERT INTO usuarios (usuario_id, nome,cpf,rg,data_nascimento,sexo,estado_civil,cep,endereco,cidade,estado,email,telefone,bairro,senha,esta_banido,administrador,login) ");
        sb.append("VALUES (");
        // Placeholders are grouped five per line, 5 + 5 + 5 + 3 = 18, matching the eighteen
        // columns named above.
        sb.append("?, ?, ?, ?, ?, ");
        sb.append("?, ?, ?, ?, ?, ");
        sb.append("?, ?, ?, ?, ?, ");
        sb.append("?, ?, ?");
        sb.append(")");
      
        try (PreparedStatement stm = connection.prepareStatement(sb.toString())) {
          
            // Indices follow the INSERT column order: 1 id, 2 nome, 5 data_nascimento, 15 senha,
            // 16 and 17 the flags, 18 login.
            stm.setInt	(1, usuarioId);
            stm.setString(2, usuario.getNome());
            stm.setString(3, usuario.getCpf());
            stm.setString(4, usuario.getRg());
            // getDataNascimento() must be non-null, as getTime() is called on it.
            stm.setDate  (5, new Date(usuario.getDataNascimento().getTime()));
            stm.setString(6, usuario.getSexo());
            stm.setString(7, usuario.getEstadoCivil());
            stm.setString(8, usuario.getCep());
            stm.setString(9, usuario.getEndereco());
            stm.setString(10, usuario.getCidade());
            stm.setString(11, usuario.getEstado());
            stm.setString(12, usuario.getEmail());
            stm.setString(13, usuario.getTelefone());
            stm.setString(14, usuario.getBairro());
            stm.setString(15, usuario.getSenha());
            stm.setBoolean(16, usuario.getEstaBanido());
            stm.setBoolean(17, usuario.getAdministrador());
            stm.setString(18, usuario.getLogin());

              stm.executeUpdate();
        } catch (SQLException e) {
            System.out.println("SQLException: ");
            e.printStackTrace();
            // Cleared so the caller gets null even though a sequence value was already drawn.
            usuarioId = null; // O usuário não foi salvo.
        }

        return usuarioId;
    }
	
    
    /**
     * The SELECT list omits usuario_id, so the id is taken from the argument instead of the row.
     * Returns null when no row matches or a SQLException occurs.
     */
    @Override
    public Usuario selecionarPorId(Integer usuarioId) {
        StringBuilder sb = new StringBuilder();

        sb.append("SELECT nome,login, cpf,rg, data_nascimento, sexo, estado_civil, cep, endereco, cidade, estado, email, telefone, bairro, senha, esta_banido, administrador ");
        sb.append("FROM usuarios WHERE usuario_id = ?");

        Usuario usuario = null;

        try  {
            PreparedStatement stm = this.connection.prepareStatement(sb.toString());
            stm.setInt(1, usuarioId);

            ResultSet rs = stm.executeQuery();
            
            if (rs.next()) {
                usuario = new Usuario();

                // Column order here differs from the INSERT: login is column 2, and there are
                // seventeen columns.
                usuario.setNome(rs.getString(1));
                usuario.setLogin(rs.getString(2));
                usuario.setCpf(rs.getString(3));
                usuario.setRg(rs.getString(4));
                usuario.setDataNascimento(rs.getDate(5));
                usuario.setSexo(rs.getString(6));
                usuario.setEstadoCivil(rs.getString(7));
                usuario.setCep(rs.getString(8));
                usuario.setEndereco(rs.getString(9));
                usuario.setCidade(rs.getString(10));
                usuario.setEstado(rs.getString(11));
                usuario.setEmail(rs.getString(12));
                usuario.setTelefone(rs.getString(13));
                usuario.setBairro(rs.getString(14));
                usuario.setSenha(rs.getString(15));
                usuario.setEstaBanido(rs.getBoolean(16));
                usuario.setAdministrador(rs.getBoolean(17));
                // Set from the argument, which equals the row's usuario_id because the WHERE
                // clause matched on it.
                usuario.setId(usuarioId);
            } 

        } catch (SQLException e) {
            System.out.println("SQLException: ");
            e.printStackTrace();
        }
        
        return usuario;
    }
    
    /**
     * Finds the user whose login and senha both equal the given strings exactly; returns null when
     * none matches or on error. Unlike selecionarPorId, the id is read from the row as column 18.
     */
    @Override
    public Usuario selecionarPorLoginESenha(String login, String senha) {
        StringBuilder sb = new StringBuilder();

        sb.append("SELECT nome,login, cpf,rg, data_nascimento, sexo, estado_civil, cep, endereco, cidade, estado, email, telefone, bairro, senha, esta_banido, administrador, usuario_id ");
        sb.append("FROM usuarios WHERE login = ? AND senha = ?");
        
        Usuario usuario = null;

        try (PreparedStatement stm = this.connection.prepareStatement(sb.toString())) {
            stm.setString(1,login);
            stm.setString(2,senha);

            ResultSet rs = stm.executeQuery();
            
            if (rs.next()) {
                usuario = new Usuario();

                // Columns 1 to 17 map exactly as in selecionarPorId, so a change to one list must
                // be mirrored in the other.
                usuario.setNome(rs.getString(1));
                usuario.setLogin(rs.getString(2));
                usuario.setCpf(rs.getString(3));
                usuario.setRg(rs.getString(4));
                usuario.setDataNascimento(rs.getDate(5));
                usuario.setSexo(rs.getString(6));
                usuario.setEstadoCivil(rs.getString(7));
                usuario.setCep(rs.getString(8));
                usuario.setEndereco(rs.getString(9));
                usuario.setCidade(rs.getString(10));
                usuario.setEstado(rs.getString(11));
                usuario.setEmail(rs.getString(12));
                usuario.setTelefone(rs.getString(13));
                usuario.setBairro(rs.getString(14));
                usuario.setSenha(rs.getString(15));
                usuario.setEstaBanido(rs.getBoolean(16));
                usuario.setAdministrador(rs.getBoolean(17));
                usuario.setId(rs.getInt(18));
            } 

        } catch (SQLException e) {
            System.out.println("SQLException: ");
            e.printStackTrace();
        }

        return usuario;
    }

	@Override
	public void apagar(Usuario persistentObject) {
		
	}

	@Override
	public List<Usuario> selecionarTodos() {
		return null;
	}

	@Override
	public void atualizar(Usuario transientObject) {
		
	}

}
