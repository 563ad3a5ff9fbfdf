/*
 * Mutable row of query-design settings: whether the field is output, the field name, aggregate,
 * alias, sort direction and sort order, grouping, and four criterion strings. ModeleModifiable
 * keeps a list of these and maps each table column index to one getter/setter pair here.
 */
package bernard.sql;

public class Crit {

	private boolean sortie;
	private String champs;
	private String agregat;
	private String alias;
	private TriAZ tri;
	/**
	 * Kept as a primitive int, while its setter receives a boxed Integer.
	 */
	private int ordre;
	private String groupe;
	/**
	 * In ModeleModifiable, critere1 appears under the "Critere" column and critere2 to critere4
	 * under the three "Or" columns.
	 */
	private String critere1;
	private String critere2;
	private String critere3;
	private String critere4;
	
	public Crit(boolean sortie, String champs, String agregat, String alias, TriAZ tri, int ordre, String groupe, String critere1, String critere2, String critere3, String critere4)
	{
		this.sortie = sortie;
		this.champs = champs;
		this.agregat = agregat;
		this.alias = alias;
		this.tri = tri;
		this.ordre = ordre;
		this.groupe = groupe;
		this.critere1 = critere1;
		this.critere2 = critere2;
		this.critere3 = critere3;
		this.critere4 = critere4;
	}

	public boolean isSortie() {
		return sortie;
	}

	public void setSortie(boolean sortie) {
		this.sortie = sortie;
	}

	public String getChamps() {
		return champs;
	}

	public void setChamps(String champs) {
		this.champs = champs;
	}

	public String getAgregat() {
		return agregat;
	}

	public void setAgregat(String agregat) {
		this.agregat = agregat;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public TriAZ getTri() {
		return tri;
	}

	public void setTri(TriAZ tri) {
		this.tri = tri;
	}

	public int getOrdre() {
		return ordre;
	}

	/**
	 * Accepts the Integer that ModeleModifiable.setValueAt casts its cell value to, and unboxes it
	 * into the int field. Unboxing a null would throw, but setValueAt returns before reaching here
	 * when the value is null.
	 */
	public void setOrdre(Integer ordre) {
		this.ordre = ordre;
	}

	public String getGroupe() {
		return groupe;
	}

	public void setGroupe(String groupe) {
		this.groupe = groupe;
	}

	public String getCritere1() {
		return critere1;
	}

	public void setCritere1(String critere1) {
		this.critere1 = critere1;
	}

	public String getCritere2() {
		return critere2;
	}

	public void setCritere2(String critere2) {
		this.critere2 = critere2;
	}

	public String getCritere3() {
		return critere3;
	}

	public void setCritere3(String critere3) {
		this.critere3 = critere3;
	}

	public String getCritere4() {
		return critere4;
	}

	public void setCritere4(String critere4) {
		this.critere4 = critere4;
	}	
}
