/*
 * Runs the shared record job on the roll controller, with rollval and aileronval following x.
 */
package com.dravara.roll;

import com.dravara.FactorJob;

import org.junit.Test;

public class RollControllerTest {

	@Test
	public void recordsAddsListsAndUpdatesRoll() throws Exception {
		FactorJob.run("roll", Roll.class, "rollval", "aileronval");
	}
}
