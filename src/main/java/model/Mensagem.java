/*
 * Holds a message's text, its author and the lot it was posted on. JDBCMensagemDAO reads fill only
 * the text and the author.
 */
package model;

/**
 * Mensagem deixada por um usuário (autor) num lote.
 */
public class Mensagem {

	private String mensagem;
	private Usuario autor;
	private Lote lote;

	public String getMensagem() {
		return mensagem;
	}

	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}

	public Usuario getAutor() {
		return autor;
	}

	public void setAutor(Usuario autor) {
		this.autor = autor;
	}

	public Lote getLote() {
		return lote;
	}

	public void setLote(Lote lote) {
		this.lote = lote;
	}
}
