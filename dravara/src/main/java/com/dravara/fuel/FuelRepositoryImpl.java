/*
 * Forwards each fuel operation unchanged to the FuelDAO bean named fuelDao and adds no logic,
 * caching or transactions of its own. FuelController reaches it under the name fuelRepository.
 * Results, nulls and exceptions from the DAO come back to the caller as they are.
 */
package com.dravara.fuel;

import java.sql.Timestamp;
import java.util.List;

import javax.annotation.ManagedBean;
import javax.faces.bean.SessionScoped;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * The Class FuelRepositoryImpl.
 */
@Repository(value="fuelRepository")
@ManagedBean("fuelRepository")
@SessionScoped
public class FuelRepositoryImpl implements FuelRepository
{

	/** The fueldao. */
	private FuelDAO fueldao;
	
	/**
	 * Sets the fueldao.
	 *
	 * @param fueldao the new fueldao
	 */
	@Autowired
	@Qualifier("fuelDao")
	public void setFueldao(FuelDAO fueldao) {
		// Every method below dereferences this field, so setter injection must have run before any
		// call.
		this.fueldao = fueldao;
	}

	/* (non-Javadoc)
	 * @see com.dravara.fuel.FuelRepository#insert(com.dravara.fuel.Fuel)
	 */
	@Override
	public void insert(Fuel fuel) 
	{
		
		fueldao.insert(fuel);
		
	}

	/* (non-Javadoc)
	 * @see com.dravara.fuel.FuelRepository#getFuels()
	 */
	@Override
	public List<Fuel> getFuels() 
	{
		return fueldao.getFuels();
	}

	/* (non-Javadoc)
	 * @see com.dravara.fuel.FuelRepository#getFuel(int)
	 */
	@Override
	public Fuel getFuel(int fuelid) 
	{
		// Passes back null when the DAO finds no row with this id.
		return fueldao.getFuel(fuelid);
	}

	/* (non-Javadoc)
	 * @see com.dravara.fuel.FuelRepository#updateFuel(com.dravara.fuel.Fuel)
	 */
	@Override
	public void updateFuel(Fuel fuel) 
	{
		fueldao.updateFuel(fuel);
	}

	/* (non-Javadoc)
	 * @see com.dravara.fuel.FuelRepository#generateTransactionDate()
	 */
	@Override
	public Timestamp generateTransactionDate() {
	
		// Null here means that no fuel row flagged 'E' has a transaction date yet.
		return fueldao.generateTransactionDate();
	}

	/* (non-Javadoc)
	 * @see com.dravara.fuel.FuelRepository#generateTransactionDateStability()
	 */
	@Override
	public Timestamp generateTransactionDateStability() {
	
		// Null here means the same for rows flagged 'S', and the controller then starts from the
		// aircraft start date.
		return fueldao.generateTransactionDateStability();
	}
	
}
