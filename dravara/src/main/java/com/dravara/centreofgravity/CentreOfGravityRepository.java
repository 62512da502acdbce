/*
 * Declares the operations the controller uses to reach centre-of-gravity storage; it mirrors the
 * DAO interface method for method.
 */
package com.dravara.centreofgravity;

import java.sql.Timestamp;
import java.util.List;

public interface CentreOfGravityRepository {

	public void insert(CentreOfGravity centreofgravity);

	public List<CentreOfGravity> getCentreOfGravitys();
	
	public CentreOfGravity getCentreOfGravity(int centreofgravityid);
	
	public void updateCentreOfGravity(CentreOfGravity centreofgravity);

	public Timestamp generateTransactionDate();

	public Timestamp generateTransactionDateStability();
	

	
}
