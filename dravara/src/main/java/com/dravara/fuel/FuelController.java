package com.dravara.fuel;

import com.dravara.aircraftinitialzer.AircraftInitializerRepository;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import javax.annotation.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.context.FacesContext;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * The Class FuelController.
 */
@Service
@ManagedBean("fuelController")
@SessionScoped
public class FuelController {

	/** The fuel repository. */
	private FuelRepository fuelrepository;
	
	/** The aircraft repository. */
	private AircraftInitializerRepository aircraftrepository;

	/**
	 * Sets the fuelrepository.
	 *
	 * @param fuelrepository the new fuelrepository
	 */
	@Autowired
	@Qualifier("fuelRepository")
	public void setFuelrepository(FuelRepository fuelrepository) {
		this.fuelrepository = fuelrepository;
	}
	
	/**
	 * Sets the aircraftrepository.
	 *
	 * @param aircraftrepository the new aircraftrepository
	 */
	@Autowired(required=true)
	@Qualifier("aircraftinitializerRepository")
	public void setAircraftrepository(AircraftInitializerRepository aircraftrepository) {
		this.aircraftrepository = aircraftrepository;
	}

	

	/**
	 * This method populates the session object with a new fuel object.
	 *
	 * @return the string
	 */
	

	public String addFuel() {
		
		// Starts a blank fuel entry in the session under the key "fuel", with fuel value and all
		// three axes at zero and no axis system chosen yet.
		Fuel fuel = new Fuel();
		Map<String, Object> sessionMapObjectnew = FacesContext
				.getCurrentInstance().getExternalContext().getSessionMap();
		fuel.setFuelval(0.00f);
		fuel.setXaxis(0.0f);
		fuel.setYaxis(0.0f);
		fuel.setZaxis(0.0f);
		fuel.setAxissystemflag(null);
		sessionMapObjectnew.put("fuel", fuel);
		
		return "fueladd.faces";
	}

	  
	/** 
	 * This method  inserts the new aircraft fuels variables.
	 *
	 * @param fuel the fuel
	 * @return the string
	 */
	public String insert(Fuel fuel) {
		Timestamp timestamp = null;
		Timestamp timestampstability=null;
	    Timestamp timestampnull = null;
		timestampnull = aircraftrepository.getAircraftInitializerStartDate();
		timestamp = fuelrepository.generateTransactionDate();
		timestampstability = fuelrepository.generateTransactionDateStability();

		// The flag must be set before insert is called, since equals() on a null flag throws. A
		// flag other than "E" or "S" is never persisted.
		if (fuel.getAxissystemflag().equals("E")) {
			// The new row is stamped 10 seconds after the latest "E" row, so each insert gets a
			// later date than every row before it in that axis system. For example, 12:00:00
			// becomes 12:00:10.
			if (timestamp != null) {
				Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(timestamp.getTime());
				cal.add(Calendar.SECOND, 10);
				timestamp = new java.sql.Timestamp(cal.getTime().getTime());
				System.out.println("Transactiondate " + timestamp);
				fuel.setTransactiondate(timestamp);
				fuelrepository.insert(fuel);

			} else {
				// If no "E" row exists yet, the aircraft initializer start date plus 10 seconds is
				// used. That start date must then be non-null.
				Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(timestampnull.getTime());
				cal.add(Calendar.SECOND, 10);
				timestampnull = new java.sql.Timestamp(cal.getTime()
						.getTime());
				System.out.println("Transactiondate " + timestampnull);
				fuel.setTransactiondate(timestampnull);
				fuelrepository.insert(fuel);
			}
		}
		// This check is separate from the "E" check, not an else branch, but the two flag values
		// exclude each other, so at most one insert runs per call.
		if (fuel.getAxissystemflag().equals("S")) {
		   if (timestampstability != null) {
				Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(timestampstability.getTime());
				cal.add(Calendar.SECOND, 10);
				timestampstability = new java.sql.Timestamp(cal.getTime().getTime());
				System.out.println("Transactiondate " + timestampstability);
				fuel.setTransactiondate(timestampstability);
				fuelrepository.insert(fuel);

			} else {
				// If no "S" row exists yet, the aircraft initializer start date plus 10 seconds is
				// used, the same fallback as for "E".
				Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(timestampnull.getTime());
				cal.add(Calendar.SECOND, 10);
				timestampnull = new java.sql.Timestamp(cal.getTime()
						.getTime());
				System.out.println("Transactiondate " + timestampnull);
				fuel.setTransactiondate(timestampnull);
				fuelrepository.insert(fuel);
			}
		}		
		return "fuelresult";
	}

	/**
	 * This method updates the fuel methods with the new values in the database.
	 *
	 * @param fuel the fuel
	 * @return the string
	 */
	public String updateFuel(Fuel fuel) {
		
		// An update is stamped with the current wall-clock time, unlike insert, which derives its
		// date from the latest stored row.
		java.sql.Timestamp timestamp = new java.sql.Timestamp(System.currentTimeMillis());
		fuel.setTransactiondate(timestamp);
		
		fuelrepository.updateFuel(fuel);
		Map<String, Object> sessionMapObject = FacesContext
				.getCurrentInstance().getExternalContext().getSessionMap();
		// After the update, the same instance is reset to defaults and put back in the session, so
		// the next form starts empty.
		fuel.setFuelval(0.00f);
		fuel.setAxissystemflag(null);
		fuel.setXaxis(0.00f);
		fuel.setYaxis(0.00f);
		fuel.setZaxis(0.00f);
		sessionMapObject.put("fuel", fuel);
		return "fuelupdateresult.faces";
	}

	/**
	 * This method gets the fuel variables based on the user selected id.
	 *
	 * @param fuelid the fuelid
	 * @return the string
	 */
	public String getFuel(int fuelid)
	{
		System.out.println("Angle Of Attack Id "+fuelid);
		Map<String, Object> sessionMapObj = FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
		// find() returns null for an unknown id, and the next line would then throw.
		Fuel fuel = fuelrepository.getFuel(fuelid);
		fuel.setId(fuel.getId());
		fuel.setXaxis(fuel.getXaxis());;
		fuel.setYaxis(fuel.getYaxis());;
		fuel.setZaxis(fuel.getZaxis());;
		fuel.setAxissystemflag(fuel.getAxissystemflag());;
		fuel.setTransactiondate(fuel.getTransactiondate());;
		fuel.setFuelval(fuel.getFuelval());;
		sessionMapObj.put("fuel", fuel);
		return "fuelmodify";
	}
	
	/** 
	 * This method returns the list of the Fuel object.
	 *
	 * @return the fuels
	 */
	public List<Fuel> getFuels() 
	{
		return fuelrepository.getFuels();
	}
}
