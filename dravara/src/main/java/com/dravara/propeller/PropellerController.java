/*
 * Backs the propeller pages of a JSF session: it prepares a blank Propeller for the add form,
 * inserts new rows with a computed transaction date, updates existing rows, loads one row for
 * editing and lists all rows. The form-facing methods share state through the session map key
 * "propeller", which the pages read, and each returns a navigation outcome string. Storage and the
 * latest-date lookups go through the injected PropellerRepository. The aircraft initializer
 * repository supplies only the fallback start date that insert uses.
 */
package com.dravara.propeller;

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

@Service
@ManagedBean("propellerController")
@SessionScoped
public class PropellerController {

	/**
	 * Injected by the setter below as the bean named "propellerRepository"; every data access in
	 * this class goes through it.
	 */
	private PropellerRepository propellerrepository;
	/**
	 * Used only by insert, for the start date that seeds the first transaction date of each axis
	 * system.
	 */
	private AircraftInitializerRepository aircraftrepository;

	@Autowired
	@Qualifier("propellerRepository")
	public void setPropellerrepository(PropellerRepository propellerrepository) {
		this.propellerrepository = propellerrepository;
	}
	
	@Autowired(required=true)
	@Qualifier("aircraftinitializerRepository")
	public void setAircraftrepository(
			AircraftInitializerRepository aircraftrepository) {
		this.aircraftrepository = aircraftrepository;
	}
	
	/**
	 * Replaces any propeller left in the session with a new one whose values are zero and whose
	 * flag is null, so the add page opens empty.
	 */
	public String addPropeller() {

		Propeller propeller = new Propeller();
		Map<String, Object> sessionMapObjectnew = FacesContext
				.getCurrentInstance().getExternalContext().getSessionMap();
		propeller.setPropellerval(0.0f);
		propeller.setXaxis(0.0f);
		propeller.setYaxis(0.0f);
		propeller.setZaxis(0.0f);
		propeller.setAxissystemflag(null);
		sessionMapObjectnew.put("propeller", propeller);
		return "propelleradd.faces";
	}

	/**
	 * Requires a non-null axis system flag. Only "E" and "S" lead to a stored row; any other flag
	 * returns the same outcome without inserting.
	 */
	public String insert(Propeller propeller) {

		Timestamp timestamp = null;
		Timestamp timestampstability = null;
		Timestamp timestampnull = null;
		// Fallback for both branches, read only when the latest date for the matching flag is
		// null.
		timestampnull = aircraftrepository.getAircraftInitializerStartDate();
		timestamp = propellerrepository.generateTransactionDate();
		timestampstability = propellerrepository.generateTransactionDateStability();
		
		// The new transaction date is 10 seconds after the latest one for the same axis system,
		// or after the aircraft initializer start date when there is none yet.
		if(propeller.getAxissystemflag().equals("E"))
		{
		if (timestamp != null) {
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(timestamp.getTime());
			// Example: a latest "E" date of 12:00:00 gives the new row 12:00:10, and the next "E"
			// insert then gets 12:00:20.
			cal.add(Calendar.SECOND, 10);
			timestamp = new Timestamp(cal.getTime().getTime());
			System.out.println("Transactiondate " + timestamp);
			propeller.setTransactiondate(timestamp);
			propellerrepository.insert(propeller);
		} else {
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(timestampnull.getTime());
			cal.add(Calendar.SECOND, 10);
			timestampnull = new Timestamp(cal.getTime().getTime());
			System.out.println("Transactiondate " + timestampnull);
			propeller.setTransactiondate(timestampnull);
			propellerrepository.insert(propeller);
		}
		}
		
		// Same rule as the "E" branch, but measured from the latest "S" date, so the two axis
		// systems advance independently of each other.
		if(propeller.getAxissystemflag().equals("S"))
		{
		if (timestampstability != null) {
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(timestampstability.getTime());
			cal.add(Calendar.SECOND, 10);
			timestampstability = new Timestamp(cal.getTime().getTime());
			System.out.println("Transactiondate " + timestampstability);
			propeller.setTransactiondate(timestampstability);
			propellerrepository.insert(propeller);
		} else {
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(timestampnull.getTime());
			cal.add(Calendar.SECOND, 10);
			timestampnull = new Timestamp(cal.getTime().getTime());
			System.out.println("Transactiondate " + timestampnull);
			propeller.setTransactiondate(timestampnull);
			propellerrepository.insert(propeller);
		}
		}

		return "propellerresult";

	}
	
	/**
	 * Stamps the current clock time rather than applying the 10-second rule used by insert.
	 */
	public String updatePropeller(Propeller propeller) {

		Timestamp timestamp = new Timestamp(System.currentTimeMillis());
		propeller.setTransactiondate(timestamp);
		propellerrepository.updatePropeller(propeller);

		// The reset below runs after the update has been sent, so the stored row keeps the
		// submitted values. The same object, now blanked, goes back to the session for the result
		// page.
		Map<String, Object> sessionMapObject = FacesContext
				.getCurrentInstance().getExternalContext().getSessionMap();
		propeller.setPropellerval(0.0f);
		propeller.setAxissystemflag(null);
		propeller.setXaxis(0.0f);
		propeller.setYaxis(0.0f);
		propeller.setZaxis(0.0f);
		sessionMapObject.put("propeller", propeller);
		return "propellerupdateresult.faces";

	}
	
	/**
	 * Puts the stored row for this id into the session, so the modify page shows its current
	 * values.
	 */
	public String getPropeller(int propellerid) {
		System.out.println("Angle Of Attack Id " + propellerid);
		Map<String, Object> sessionMapObj = FacesContext
				.getCurrentInstance().getExternalContext().getSessionMap();
		Propeller propeller = propellerrepository.getPropeller(propellerid);
		propeller.setId(propeller.getId());
		propeller.setXaxis(propeller.getXaxis());
		propeller.setYaxis(propeller.getYaxis());
		propeller.setZaxis(propeller.getZaxis());
		propeller.setAxissystemflag(propeller.getAxissystemflag());
		propeller.setTransactiondate(propeller.getTransactiondate());
		propeller.setPropellerval(propeller.getPropellerval());
		sessionMapObj.put("propeller", propeller);
		return "propellermodify";
	}
	
	/**
	 * Fetches all rows again on every call; nothing is cached here.
	 */
	public List<Propeller> getPropellers() {
		return propellerrepository.getPropellers();
	}

}
