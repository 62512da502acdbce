/*
 * Runs the shared record job on the regression controller, setting regressionval to the same value
 * as x.
 */
package com.dravara.regression;

import com.dravara.FactorJob;

import org.junit.Test;

public class RegressionControllerTest {

	@Test
	public void recordsAddsListsAndUpdatesRegression() throws Exception {
		FactorJob.run("regression", Regression.class, "regressionval");
	}
}
