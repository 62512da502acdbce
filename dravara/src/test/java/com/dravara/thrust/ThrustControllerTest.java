/*
 * Runs the shared record job on the thrust controller, with thrustval following x.
 */
package com.dravara.thrust;

import com.dravara.FactorJob;

import org.junit.Test;

public class ThrustControllerTest {

	@Test
	public void recordsAddsListsAndUpdatesThrust() throws Exception {
		FactorJob.run("thrust", Thrust.class, "thrustval");
	}
}
