/*
 * Runs the shared record job on the propeller controller, with propellerval following x.
 */
package com.dravara.propeller;

import com.dravara.FactorJob;

import org.junit.Test;

public class PropellerControllerTest {

	@Test
	public void recordsAddsListsAndUpdatesPropeller() throws Exception {
		FactorJob.run("propeller", Propeller.class, "propellerval");
	}
}
