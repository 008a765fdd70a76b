/*
 * Drives the user, auction, lot, bid and message flows through Navegador, with each test logged in
 * as a newly registered user. Assertions check the forwarded path, request attributes, session
 * values and rows read back through the DAO factory. Several steps depend on session state that
 * carries over between requests: criarLeilao leaves leilaoId in the session, and later CriacaoLote
 * requests add lots to that auction. Logins and search patterns carry System.nanoTime() so they
 * stay unique in the shared database.
 */
package actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import dao.DAOFactory;
import dao.jdbc.JDBCDAOFactory;

import java.util.List;

import model.Lance;
import model.Leilao;
import model.Lote;
import model.Mensagem;
import model.Usuario;

import org.junit.Before;
import org.junit.Test;

public class LeilaoJobsTest {

	/**
	 * Must equal the jsp-location init parameter that Navegador sets.
	 */
	private static final String JSP = "/WEB-INF/jsp/";

	private Navegador navegador;
	private Usuario usuario;

	@Before
	public void logar() throws Exception {
		navegador = new Navegador();
		// logar registers and authenticates a new user, so destino afterwards belongs to the login
		// request.
		usuario = navegador.logar();
	}

	@Test
	public void cadastroGuardaOUsuarioEDataInvalidaOuNomeLongoDemaisVaiParaErro() throws Exception {
		// A unique login makes the lookup by login and password find only this record.
		String login = "ana" + System.nanoTime();
		assertEquals(JSP + "usuario/login.jsp", navegador.get("action", "CriacaoUsuario", "nome", "Ana",
				"login", login, "senha", "x", "cpf", "123.456.789-00", "dataNascimento", "15/03/90"));
		Usuario salvo = DAOFactory.getInstance().getUsuarioDAO().selecionarPorLoginESenha(login, "x");
		assertEquals("123.456.789-00", salvo.getCpf());
		// The form value 15/03/90 is read as day, month and two-digit year, and stored as
		// 1990-03-15.
		assertEquals(java.sql.Date.valueOf("1990-03-15"), salvo.getDataNascimento());

		// Only the date is sent here, and an unparseable date goes to the error page.
		assertEquals("erro.jsp", navegador.get("action", "CriacaoUsuario", "dataNascimento", "ontem"));
		assertEquals("erro.jsp", navegador.get("action", "CriacaoUsuario", "nome", "N".repeat(101),
				"login", "n" + login, "senha", "x", "cpf", "1", "dataNascimento", "15/03/90"));
		// The too-long name saves nothing, so the lookup with its login returns null.
		assertNull(DAOFactory.getInstance().getUsuarioDAO().selecionarPorLoginESenha("n" + login, "x"));
	}

	@Test
	public void loginPoeUsuarioNaSessaoESenhaErradaVoltaAoLogin() throws Exception {
		assertEquals("index.jsp", navegador.destino);
		assertTrue(usuario.getId() > 0);

		Navegador outro = new Navegador();
		// A second Navegador has its own session map, so this failed login leaves the logged-in
		// session untouched.
		assertEquals(JSP + "usuario/login.jsp", outro.get("action", "helper.Autenticador",
				"login", usuario.getLogin(), "senha", "errada"));
		assertNull(outro.sessao.get("usuario"));
	}

	@Test
	public void criarLeilaoComLotesGuardaOsLotesDoLeilao() throws Exception {
		Integer leilaoId = navegador.criarLeilao("Leilão com lotes", "Relógio");
		assertEquals(JSP + "usuario/criacaoLote.jsp", navegador.destino);

		// The encerrar action adds a last lot and redirects. Relógio is first and Anel second, so
		// the auction ends with 2 lots.
		assertEquals("ServletController?action=SelecaoMeusLeiloes", navegador.get("action",
				"CriacaoLote", "acao", "Adicionar lote e encerrar", "nome", "Anel",
				"descricao", "ouro", "lance", "50", "incremento", "5"));

		List<Lote> lotes = DAOFactory.getInstance().getLeilaoDAO().selecionarPorId(leilaoId).getListaLotes();
		assertEquals(2, lotes.size());
		assertEquals("Anel", lotes.get(1).getNome());
		assertEquals(50.0, lotes.get(1).getLanceInicial(), 0);

		// Cancelar with empty fields returns to the auction form without adding a lot, so the
		// count stays 2.
		assertEquals(JSP + "usuario/criacaoLeilao.jsp", navegador.get("action", "CriacaoLote",
				"acao", "Cancelar", "nome", "", "descricao", "", "lance", "", "incremento", ""));
		assertEquals(2, DAOFactory.getInstance().getLeilaoDAO().selecionarPorId(leilaoId).getListaLotes().size());
	}

	@Test
	public void criarLeilaoEncaminhaParaMeusLeiloesQueOMostraEDataInvalidaVaiParaErro() throws Exception {
		// An unparseable start date goes to the error page and creates no auction.
		assertEquals("erro.jsp", navegador.get("action", "CriacaoLeilao", "acao", "Criar leilao",
				"nome", "Sem data", "comentarios", "", "dataInicial", "amanhã", "dataFinal", "31/12/26"));
		assertEquals("ServletController?action=SelecaoMeusLeiloes", navegador.get("action",
				"CriacaoLeilao", "acao", "Criar leilao", "nome", "Leilão simples",
				"comentarios", "sem lotes", "dataInicial", "01/12/26", "dataFinal", "31/12/26"));

		// Only one auction is listed, because the user is new to this test and the failed attempt
		// saved nothing.
		assertEquals(JSP + "usuario/meusLeiloes.jsp", navegador.get("action", "SelecaoMeusLeiloes"));
		List<Leilao> meus = (List<Leilao>) navegador.atributos.get("listaMeusLeiloes");
		assertEquals(1, meus.size());
		assertEquals("Leilão simples", meus.get(0).getNome());
		assertEquals(usuario.getId(), meus.get(0).getUsuarioId());
	}

	@Test
	public void pesquisaAchaLeiloesPeloPadraoNoNome() throws Exception {
		String padrao = "raro" + System.nanoTime();
		// Only the first name contains the pattern, so exactly one result is expected, and the
		// pattern is echoed back as an attribute.
		navegador.criarLeilao("Leilão " + padrao + " de selos");
		navegador.criarLeilao("Leilão comum");

		assertEquals(JSP + "usuario/resultadoPesquisa.jsp",
				navegador.get("action", "PesquisaLeilao", "acao", "Procurar", "padrao", padrao));
		List<Leilao> achados = (List<Leilao>) navegador.atributos.get("listaLeiloes");
		assertEquals(1, achados.size());
		assertEquals("Leilão " + padrao + " de selos", achados.get(0).getNome());
		assertEquals(padrao, navegador.atributos.get("padrao"));
	}

	@Test
	public void selecaoLeilaoListaOsSeusLotes() throws Exception {
		Integer leilaoId = navegador.criarLeilao("Leilão de livros", "Livro A", "Livro B");

		assertEquals(JSP + "usuario/listaLotes.jsp",
				navegador.get("action", "SelecaoLeilao", "leilaoId", leilaoId.toString()));
		List<Leilao> lista = (List<Leilao>) navegador.atributos.get("listaLeilao");
		assertEquals(2, lista.get(0).getListaLotes().size());
		assertEquals("Livro B", lista.get(0).getListaLotes().get(1).getNome());
		// origem names the listing that produced the page. Compare meusLances in the bids test.
		assertEquals("listaLeiloes", navegador.atributos.get("origem"));
	}

	@Test
	public void lanceEMensagemAparecemNaPaginaDoLote() throws Exception {
		Integer leilaoId = navegador.criarLeilao("Leilão de quadros", "Quadro");
		// The lot ids come from the database in stored order and are turned into strings to be
		// sent as request parameters.
		String loteId = loteIds(leilaoId)[0];

		assertEquals(JSP + "usuario/mostraLote.jsp", navegador.get("action", "CriacaoLance",
				"acao", "Dar lance", "loteId", loteId, "lance", "12.5"));
		Lance lance = ((Lote) navegador.atributos.get("lote")).getListaLances().get(0);
		assertEquals(12.5, lance.getValor(), 0);
		assertEquals(usuario.getNome(), lance.getLicitante().getNome());

		assertEquals(JSP + "usuario/mostraLote.jsp", navegador.get("action", "CriacaoMensagem",
				"acao", "Enviar", "loteId", loteId, "comentario", "Aceita troca?"));
		Mensagem mensagem = ((Lote) navegador.atributos.get("lote")).getListaMensagem().get(0);
		assertEquals("Aceita troca?", mensagem.getMensagem());
		assertEquals(usuario.getId(), mensagem.getAutor().getId());

		assertEquals(JSP + "usuario/mostraLote.jsp", navegador.get("action", "SelecaoLote", "loteId", loteId));
		Lote lote = (Lote) navegador.atributos.get("lote");
		assertEquals("Quadro", lote.getNome());
		assertEquals(1, lote.getListaLances().size());
		assertEquals(1, lote.getListaMensagem().size());
	}

	@Test
	public void meusLancesAgrupaOsLotesPorLeilaoSemRepetir() throws Exception {
		String[] moveis = loteIds(navegador.criarLeilao("Leilão de móveis", "Mesa", "Cadeira"));
		String[] carros = loteIds(navegador.criarLeilao("Leilão de carros", "Fusca"));
		// Four bids are placed: Mesa twice, then Fusca, then Cadeira. The grouping must list
		// móveis first with Mesa and Cadeira once each, and carros with Fusca.
		for (String loteId : new String[] { moveis[0], moveis[0], carros[0], moveis[1] }) {
			navegador.get("action", "CriacaoLance", "acao", "Dar lance", "loteId", loteId, "lance", "20");
		}

		assertEquals(JSP + "usuario/listaLotes.jsp", navegador.get("action", "SelecaoMeusLances"));
		List<Leilao> lista = (List<Leilao>) navegador.atributos.get("listaLeilao");
		assertEquals(2, lista.size());
		assertEquals("Leilão de móveis", lista.get(0).getNome());
		assertEquals(2, lista.get(0).getListaLotes().size());
		assertEquals("Cadeira", lista.get(0).getListaLotes().get(1).getNome());
		assertEquals(1, lista.get(1).getListaLotes().size());
		assertEquals("meusLances", navegador.atributos.get("origem"));
	}

	@Test(expected = IllegalStateException.class)
	public void fabricaDeDAOsFalhaLogoSemBanco() {
		String url = System.getProperty("leilao.db.url");
		// Port 1 on localhost is unreachable, so the factory's constructor must fail at once with
		// IllegalStateException.
		System.setProperty("leilao.db.url", "jdbc:postgresql://localhost:1/leilao");
		try {
			new JDBCDAOFactory() {
			};
		} finally {
			// Restores the previous URL so that later factories use the real database.
			System.setProperty("leilao.db.url", url);
		}
	}

	@Test
	public void semAcaoVaiParaIndexEAcaoDesconhecidaParaErro() throws Exception {
		// With no parameters the controller forwards to index.jsp, and an unknown action forwards
		// to erro.jsp.
		assertEquals("index.jsp", navegador.get());
		assertEquals("erro.jsp", navegador.get("action", "Inexistente"));
	}

	@Test
	public void redirecionadoresAbremOsFormularios() throws Exception {
		// Each pair gives a redirector action, called with the redirecionador. prefix, and the
		// page it must forward to under the JSP prefix.
		String[][] paginas = { { "PreparaCriacaoUsuario", "usuario/cadastro.jsp" },
				{ "PreparaAutenticacao", "usuario/login.jsp" }, { "PreparaCriacaoLeilao", "usuario/criacaoLeilao.jsp" },
				{ "PreparaCriacaoAnunciante", "admin/cadastroAnunciante.jsp" },
				{ "PreparaEstatisticaAnunciante", "admin/estatisticaAnunciante.jsp" } };
		for (String[] pagina : paginas) {
			assertEquals(JSP + pagina[1], navegador.get("action", "redirecionador." + pagina[0]));
		}
	}

	private String[] loteIds(Integer leilaoId) {
		// Reads the auction again from the database, so the ids reflect the lots that were
		// actually stored.
		return DAOFactory.getInstance().getLeilaoDAO().selecionarPorId(leilaoId).getListaLotes()
				.stream().map(lote -> lote.getId().toString()).toArray(String[]::new);
	}
}
