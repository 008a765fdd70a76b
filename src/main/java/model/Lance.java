/*
 * Holds a bid's value, the bidding user and the lot. The JDBC reads fill either licitante or lote,
 * never both.
 */
package model;

/**
 * Lance dado por um usuário (licitante) num lote.
 */
public class Lance {

	private double valor;
	private Usuario licitante;
	private Lote lote;

	public double getValor() {
		return valor;
	}

	public void setValor(double valor) {
		this.valor = valor;
	}

	public Usuario getLicitante() {
		return licitante;
	}

	public void setLicitante(Usuario licitante) {
		this.licitante = licitante;
	}

	public Lote getLote() {
		return lote;
	}

	public void setLote(Lote lote) {
		this.lote = lote;
	}
}
