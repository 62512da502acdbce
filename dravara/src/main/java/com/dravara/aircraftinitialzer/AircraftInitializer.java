/*
 * Holds a single start-date row with a database-assigned key. JPA reads and writes its two fields
 * directly, and JSF exposes the same object under the bean name aircraftinitializer, created per
 * request because no scope is declared.
 */
package com.dravara.aircraftinitialzer;

import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The start date of the aircraft, mapped to aerodynamicssystems.aircraftinitializer.
 */
@Entity
@Table(name="aerodynamicssystems.aircraftinitializer")
@ManagedBean(name="aircraftinitializer")
public class AircraftInitializer {

	@Id
	@GeneratedValue
	private int id;

	private Date transactiondate;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Date getTransactiondate() {
		return transactiondate;
	}

	public void setTransactiondate(Date transactiondate) {
		this.transactiondate = transactiondate;
	}
}
