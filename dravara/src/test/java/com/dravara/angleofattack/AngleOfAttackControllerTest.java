/*
 * Runs the shared record job on the angleofattack controller, with angleofattackval following x.
 */
package com.dravara.angleofattack;

import com.dravara.FactorJob;

import org.junit.Test;

public class AngleOfAttackControllerTest {

	@Test
	public void recordsAddsListsAndUpdatesAngleOfAttack() throws Exception {
		FactorJob.run("angleofattack", AngleOfAttack.class, "angleofattackval");
	}
}
