/*
 * Declares the persistence operations for angle-of-attack rows, including the per-axis-system
 * max-date lookups and the aircraft initializer date, all implemented by one JPA class.
 */
package com.dravara.angleofattack;

import java.sql.Timestamp;
import java.util.List;

public interface AngleOfAttackDAO {
	public void insert(AngleOfAttack angleofattack);
	public List<AngleOfAttack> getAngleOfAttacks();
	public AngleOfAttack getAngleOfAttack(int angleofattackid);
	public void updateAngleOfAttack(AngleOfAttack angleofattack);
    public Timestamp generateTransactionDate();
     public Timestamp generateTransactionDateStability();
    public Timestamp getAircraftInitializerStartDate();
	public void insertAngleOfAttack(AngleOfAttack angleofattack);
}
