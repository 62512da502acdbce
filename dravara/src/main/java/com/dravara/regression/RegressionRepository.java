/*
 * Contract for Regression data that the controller calls; it mirrors RegressionDAO method for
 * method, including both latest-date lookups.
 */
package com.dravara.regression;

import java.sql.Timestamp;
import java.util.List;

public interface RegressionRepository {

	public void insert(Regression regression);
	
	public List<Regression> getRegressions();
	
	public Regression getRegression(int regressionid);
	
	public void updateRegression(Regression regression) ;
	
	public Timestamp generateTransactionDate();
	
	public Timestamp generateTransactionDateStability();

	
}
