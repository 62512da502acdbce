/*
 * Declares the persistence operations for Regression records, including the latest transaction
 * date for each axis-system flag.
 */
package com.dravara.regression;

import java.sql.Timestamp;
import java.util.List;

public interface RegressionDAO {

	public void insert(Regression regression);
	
	public List<Regression> getRegressions();
	
	public Regression getRegression(int regressionid);
	
	public void updateRegression(Regression regression);
	
	public Timestamp generateTransactionDate();
	
	public Timestamp generateTransactionDateStability(); 

}
