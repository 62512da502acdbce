/*
 * Runs the shared record job on the lift controller, with liftval following x.
 */
package com.dravara.lift;

import com.dravara.FactorJob;

import org.junit.Test;

public class LiftControllerTest {

	@Test
	public void recordsAddsListsAndUpdatesLift() throws Exception {
		FactorJob.run("lift", Lift.class, "liftval");
	}
}
