/*
 * Declares the Thrust operations the controller is injected with under the "thrustRepository"
 * qualifier.
 */
package com.dravara.thrust;

import java.sql.Timestamp;
import java.util.List;

public interface ThrustRepository {
	public void insert(Thrust thrust);
	public List<Thrust> getThrusts();
	public Thrust getThrust(int thrustid);
	public void updateThrust(Thrust thrust);
	public Timestamp generateTransactionDate();
	public Timestamp generateTransactionDateStability();
}
