/*
 * Stores and reads advertiser records in the anunciantes table through one JDBC Connection
 * supplied at construction. criar first draws a new id from the anunciantes_anunciante_id_seq
 * sequence and then inserts the row under that id, so the caller learns the id without reading the
 * row back. The selecionar methods all use the same twelve-column SELECT list and copy each
 * column, in order, into a fresh Anunciante. Each method catches SQLException itself, prints the
 * stack trace and signals failure through its return value (null, or the list built so far), so
 * callers never see the exception.
 */
package dao.jdbc;

import dao.AnuncianteDAO;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

import model.Anunciante;

 public class JDBCAnuncianteDAO implements AnuncianteDAO  {
		
	    /**
	     * Opened and owned by the caller; this class only prepares statements on it and never
	     * opens or closes it.
	     */
	    private Connection connection;
	
	    /**
	     * Recebe uma conexão previamente aberta como argumento.
	     * @param connection uma Connection previamente estabelecida
 */ public JDBCAnuncianteDAO(Connection connection) {
      this.connection = connection;
     }
 
     
   @Override
      public Integer criar(Anunciante anunciante) {
      Integer anuncianteId = null;
	         
          // obtendo identificador de sequencia
           StringBuilder sbSequencia = new StringBuilder("SELECT NEXTVAL('anunciantes_anunciante_id_seq')");
         try (PreparedStatement stmSequencia = connection.prepareStatement(sbSequencia.toString())) {
             ResultSet rsSequencia = stmSequencia.executeQuery();
             // NEXTVAL yields exactly one row, so the single next() call positions on the value.
             rsSequencia.next();
             anuncianteId = rsSequencia.getInt(1);

         } catch (SQLException e) {
             System.out.println("SQLException (sequence): ");
             e.printStackTrace();
             // Returning here means the INSERT is never attempted without an id.
             return null;
         }

         StringBuilder sb = new StringBuilder();
       sb.append("INSERT INTO anunciantes (anunciante_id, nome, razao_social, anuncio, anuncia_desde, anuncia_ate, email, endereco, cnpj, cliques, visualizacoes, site) ");
       sb.append("VALUES (?,?,?,?,?,?,?,?,?,?,?,?)");
         // Parameter indices follow the INSERT column list: 1 is the id from the sequence, 2 to 4
         // are text fields, 5 and 6 the dates, and 12 the site.
         try (PreparedStatement stm = connection.prepareStatement(sb.toString())) {
           
             stm.setInt(1, anuncianteId);
             stm.setString(2, anunciante.getNome());
             stm.setString(3, anunciante.getRazaoSocial());
             stm.setString(4, anunciante.getAnuncio());
             // getAnunciaDesde() and getAnunciaAte() must be non-null, since getTime() is called
             // on them to build the java.sql.Date from the millisecond value.
             stm.setDate(5, new Date(anunciante.getAnunciaDesde().getTime()));
             stm.setDate(6, new Date(anunciante.getAnunciaAte().getTime()));
             stm.setString(7, anunciante.getEmail());
             stm.setString(8,anunciante.getEndereco());
             stm.setString(9, anunciante.getCnpj());
             stm.setInt(10, anunciante.getCliques());
             stm.setInt(11, anunciante.getVisualizacoes());
             stm.setString(12, anunciante.getSite());
           

               stm.executeUpdate();
         } catch (SQLException e) {
             System.out.println("SQLException: ");
             e.printStackTrace();
             // Reset so the caller gets null even though the sequence step already produced a
             // number.
             anuncianteId = null; // O anunciante não foi salvo.
         }

         return anuncianteId;
     }
	
	
	@Override
	public void apagar(Anunciante persistentObject) {}

	 /**
	  * Returns one Anunciante per row, in whatever order the database returns them, as the query
	  * has no ORDER BY. On a failure mid-read the rows mapped so far are still returned; if the
	  * query itself fails the list is empty.
	  */
	 @Override
		public List<Anunciante> selecionarTodos() {
	 LinkedList<Anunciante> anunciantes = new LinkedList<Anunciante>();
	 StringBuilder sb = new StringBuilder();

     sb.append("SELECT anunciante_id, nome, razao_social, anuncio, anuncia_desde, anuncia_ate, email, endereco, cnpj, cliques, visualizacoes, site ");
     sb.append("FROM anunciantes");

     try (PreparedStatement stm = this.connection.prepareStatement(sb.toString())) {
         ResultSet rs = stm.executeQuery();
         
         while (rs.next()) {
             Anunciante anunciante = new Anunciante();

             // Indices 1 to 12 match the SELECT list order; changing that list means renumbering
             // every getter here.
             anunciante.setAnuncianteId(rs.getInt(1));
             anunciante.setNome(rs.getString(2));
             anunciante.setRazaoSocial(rs.getString(3));
             anunciante.setAnuncio(rs.getString(4));
             anunciante.setAnunciaDesde(rs.getDate(5));
             anunciante.setAnunciaAte(rs.getDate(6));
             anunciante.setEmail(rs.getString(7));
             anunciante.setEndereco(rs.getString(8));
             anunciante.setCnpj(rs.getString(9));
             // By the JDBC contract getInt returns 0 for a SQL NULL, so null counters arrive as
             // zero.
             anunciante.setCliques(rs.getInt(10));
             anunciante.setVisualizacoes(rs.getInt(11));
             anunciante.setSite(rs.getString(12));
        

             anunciantes.add(anunciante);
         }
     } catch (SQLException e) {
         System.out.println("SQLException: ");
         e.printStackTrace();
     }
 	return anunciantes;
}
	
	/**
	 * Maps only the first row matching the given cnpj; returns null when nothing matches or a
	 * SQLException occurs.
	 */
	@Override
	 public Anunciante selecionarPorCNPJ(String cnpj) {
	        Anunciante anunciante = null;
	        StringBuilder sb = new StringBuilder();

	        sb.append("SELECT anunciante_id, nome, razao_social, anuncio, anuncia_desde, anuncia_ate, email, endereco, cnpj, cliques, visualizacoes, site ");
	        sb.append("FROM anunciantes WHERE cnpj = ?");

	        try  {
	            PreparedStatement stm = this.connection.prepareStatement(sb.toString());
	            stm.setString(1, cnpj);

	            ResultSet rs = stm.executeQuery();
	            
	            if (rs.next()){
	                anunciante = new Anunciante();

	                anunciante.setAnuncianteId(rs.getInt(1));
	                anunciante.setNome(rs.getString(2));
	                anunciante.setRazaoSocial(rs.getString(3));
	                anunciante.setAnuncio(rs.getString(4));
	                anunciante.setAnunciaDesde(rs.getDate(5));
	                anunciante.setAnunciaAte(rs.getDate(6));
	                anunciante.setEmail(rs.getString(7));
	                anunciante.setEndereco(rs.getString(8));
	                anunciante.setCnpj(rs.getString(9));
	                anunciante.setCliques(rs.getInt(10));
	                anunciante.setVisualizacoes(rs.getInt(11));
	                anunciante.setSite(rs.getString(12));
	            } 

	        } catch (SQLException e) {
	            System.out.println("SQLException: ");
	            e.printStackTrace();
	        }

	        return anunciante;
	    }
	

	/**
	 * Overwrites every column except anunciante_id, including cnpj and the click and view
	 * counters, on the row whose id equals getAnuncianteId(). If no row has that id the update
	 * changes nothing, and errors are only printed.
	 */
	@Override
	public void atualizar(Anunciante anunciante) {
		 StringBuilder sb = new  StringBuilder();

		     sb.append("UPDATE anunciantes SET nome = ?, razao_social = ?, anuncio = ?, anuncia_desde = ?, anuncia_ate = ?, email = ?, endereco = ?, cnpj = ?, cliques = ?, visualizacoes = ?, site = ? ");
		     sb.append("WHERE anunciante_id = ?");

		     try {
		         PreparedStatement stm = this.connection.prepareStatement(sb.toString());

		         stm.setString(1, anunciante.getNome());
		         stm.setString(2, anunciante.getRazaoSocial());
		         stm.setString(3, anunciante.getAnuncio());
		         // As in criar, both dates must be non-null for getTime() to be called.
		         stm.setDate(4,new Date(anunciante.getAnunciaDesde().getTime()));
		         stm.setDate(5, new Date(anunciante.getAnunciaAte().getTime()));
		         stm.setString(6, anunciante.getEmail());
		         stm.setString(7, anunciante.getEndereco());
		         stm.setString(8, anunciante.getCnpj());
		         stm.setInt(9, anunciante.getCliques());
		         stm.setInt(10, anunciante.getVisualizacoes());
		         stm.setString(11, anunciante.getSite());
		         // The WHERE placeholder comes after the eleven SET placeholders, so the id is
		         // parameter 12.
		         stm.setInt(12, anunciante.getAnuncianteId());

		         stm.executeUpdate();
		     } catch (SQLException e) {
		         System.out.println("SQLException: ");
		         e.printStackTrace();
		     }

	}
	 /**
	  * Same column mapping as selecionarPorCNPJ, keyed by id; setInt unboxes anuncianteId, so it
	  * must not be null. Returns null if no row matches or on error.
	  */
	 @Override
	    public Anunciante selecionarPorId(Integer anuncianteId) {
		 Anunciante anunciante = null;
		        StringBuilder sb = new StringBuilder();

		     sb.append("SELECT anunciante_id, nome, razao_social, anuncio, anuncia_desde, anuncia_ate, email, endereco, cnpj, cliques, visualizacoes, site ");
		       sb.append("FROM anunciantes WHERE anunciante_id = ?");

		   try  {
		            PreparedStatement stm = this.connection.prepareStatement(sb.toString());
		            stm.setInt(1, anuncianteId);

		            ResultSet rs = stm.executeQuery();
		            
		            if (rs.next()){
		               anunciante = new Anunciante();

		               anunciante.setAnuncianteId(rs.getInt(1));
		               anunciante.setNome(rs.getString(2));
		               anunciante.setRazaoSocial(rs.getString(3));
		               anunciante.setAnuncio(rs.getString(4));
		               anunciante.setAnunciaDesde(rs.getDate(5));
		               anunciante.setAnunciaAte(rs.getDate(6));
		               anunciante.setEmail(rs.getString(7));
		               anunciante.setEndereco(rs.getString(8));
		               anunciante.setCnpj(rs.getString(9));
		              anunciante.setCliques(rs.getInt(10));
		              anunciante.setVisualizacoes(rs.getInt(11));
		              anunciante.setSite(rs.getString(12));
		           } 

		        } catch (SQLException e) {
		            System.out.println("SQLException: ");
		            e.printStackTrace();
		        }

		        return anunciante;
	    }


	}
