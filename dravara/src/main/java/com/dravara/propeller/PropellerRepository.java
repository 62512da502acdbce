/*
 * Declares the propeller operations the controller calls, mirroring PropellerDAO method for method
 * so this layer can pass calls straight through.
 */
package com.dravara.propeller;

import java.sql.Timestamp;
import java.util.List;

public interface PropellerRepository {

	public void insert(Propeller propeller);
	
	public List<Propeller> getPropellers();
	
	public Propeller getPropeller(int propellerid);
	
	public void updatePropeller(Propeller propeller);
	
	public Timestamp generateTransactionDate();
	
	public Timestamp generateTransactionDateStability();
	
}
