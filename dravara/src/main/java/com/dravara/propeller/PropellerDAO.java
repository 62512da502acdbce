/*
 * Declares the propeller persistence operations, including the two per-axis-system
 * latest-transaction-date lookups that insert builds on.
 */
package com.dravara.propeller;

import java.sql.Timestamp;
import java.util.List;

public interface PropellerDAO {

	public void insert(Propeller propeller);
	
	public List<Propeller> getPropellers();
	
	public Propeller getPropeller(int propellerid);
	
	public void updatePropeller(Propeller propeller);
	
	public Timestamp generateTransactionDate();
	
	public Timestamp generateTransactionDateStability();
	
}
