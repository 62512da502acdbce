/*
 * Runs the centre-of-gravity screens. It puts a zeroed record in the JSF session for the add form,
 * dates and saves new records, updates records and reloads them by id, and lists them. All storage
 * goes through the repository bean that Spring injects by name. The session key "centreofgravity"
 * is one shared slot: addCentreOfGravity, updateCentreOfGravity and getCentreOfGravity each
 * overwrite it. Both setters must have run before any action method is called.
 */
package com.dravara.centreofgravity;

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
@ManagedBean("centreofgravityController")
@SessionScoped
public class CentreOfGravityController {
	
	/**
	 * Stays null until Spring calls the setter below, so every action method depends on that
	 * injection having happened.
	 */
	private CentreOfGravityRepository centreofgravityrepository;
	
	private AircraftInitializerRepository aircraftrepository;
	
	/**
	 * The qualifier must match the name given on the repository implementation,
	 * "centreofgravityRepository", or autowiring cannot pick the bean.
	 */
	@Autowired
	@Qualifier("centreofgravityRepository")
	public void setCentreofgravityrepository(
			CentreOfGravityRepository centreofgravityrepository) {
		this.centreofgravityrepository = centreofgravityrepository;
	}

	@Autowired
	@Qualifier("aircraftinitializerRepository")
	public void setAircraftrepository(
			AircraftInitializerRepository aircraftrepository) {
		this.aircraftrepository = aircraftrepository;
	}

	/**
	 * Prepares a blank record for a new entry and returns the navigation outcome of the add page.
	 * The flag is left null, so insert will fail on this object unless the form sets "E" or "S".
	 */
	public String addCentreOfGravity() {
		CentreOfGravity centreofgravity = new CentreOfGravity();
		Map<String, Object> sessionMapObjectnew = FacesContext
				.getCurrentInstance().getExternalContext().getSessionMap();

		centreofgravity.setCentreofgravityval(0.00f);
		centreofgravity.setXaxis(0.00f);
		centreofgravity.setYaxis(0.00f);
		centreofgravity.setZaxis(0.00f);
		centreofgravity.setAxissystemflag(null);

		
		// Map.put replaces whatever getCentreOfGravity or updateCentreOfGravity last stored under
		// this key in the same session.
		sessionMapObjectnew.put("centreofgravity", centreofgravity);

		return "centreofgravityadd.faces";
	}
	
	/**
	 * All three dates are read before the flag is checked. With "E" the record is dated from the
	 * latest "E" date, and with "S" from the latest "S" date. Any other flag inserts nothing but
	 * still returns "centreofgravityresult". A null flag throws NullPointerException at equals.
	 */
	public String insert(CentreOfGravity centreofgravity) {
		Timestamp timestamp = null;
		Timestamp timestampstability = null;
		Timestamp timestampnull = null;
	
		
		// This is the fallback base used when no record of the chosen axis system exists yet. If
		// it is null as well, getTime in either else branch throws.
		timestampnull  = aircraftrepository.getAircraftInitializerStartDate();
		timestamp = centreofgravityrepository.generateTransactionDate();
		
		timestampstability = centreofgravityrepository.generateTransactionDateStability();
		// The new record is dated 10 seconds after the latest one of its axis system,
		// or after the aircraft initializer start date if there is none yet
		if (centreofgravity.getAxissystemflag().equals("E")){
		if(timestamp != null)
		{
			// Calendar.add carries into larger fields: a latest date of 12:00:55 becomes 12:01:05.
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(timestamp.getTime());
			cal.add(Calendar.SECOND, 10);
			timestamp = new Timestamp(cal.getTime().getTime());
			  
			System.out.println("Transactiondate "+ timestamp);
			
			centreofgravity.setTransactiondate(timestamp);
			centreofgravityrepository.insert(centreofgravity);
		}
		
		else
		{
			
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(timestampnull.getTime());
			cal.add(Calendar.SECOND, 10);
			timestampnull = new Timestamp(cal.getTime().getTime());
			  
			System.out.println("Transactiondate "+ timestampnull);
			
			centreofgravity.setTransactiondate(timestampnull);
			centreofgravityrepository.insert(centreofgravity);
		}
		}
		// A separate if rather than else if behaves the same, because one string cannot equal both
		// "E" and "S". At most one insert happens per call.
		if (centreofgravity.getAxissystemflag().equals("S")){
			if(timestampstability != null)
			{
				Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(timestampstability.getTime());
				cal.add(Calendar.SECOND, 10);
				timestampstability = new Timestamp(cal.getTime().getTime());
				  
				System.out.println("Transactiondate "+ timestampstability);
				
				centreofgravity.setTransactiondate(timestampstability);
				centreofgravityrepository.insert(centreofgravity);
			}
			
			else
			{
				
				// This is the same fallback as the "E" branch. The first "E" record and the first
				// "S" record therefore both get the initializer start date plus 10 seconds.
				Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(timestampnull.getTime());
				cal.add(Calendar.SECOND, 10);
				timestampnull = new Timestamp(cal.getTime().getTime());
				  
				System.out.println("Transactiondate "+ timestampnull);
				
				centreofgravity.setTransactiondate(timestampnull);
				centreofgravityrepository.insert(centreofgravity);
			}
			}
		
		return "centreofgravityresult";
	}
	 
	   /**
	    * Stamps the current time and writes the update first. Only after that does it reset the
	    * fields on the same object and store it in the session. The database gets the submitted
	    * values, while the caller's object ends up zeroed with a null flag.
	    */
	   public String updateCentreOfGravity(CentreOfGravity centreofgravity)
	   {
		Timestamp timestamp = new Timestamp(System.currentTimeMillis());
			centreofgravity.setTransactiondate(timestamp);
			centreofgravityrepository.updateCentreOfGravity(centreofgravity);
			Map<String, Object> sessionMapObject = FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
            centreofgravity.setCentreofgravityval(0.00f);
			centreofgravity.setAxissystemflag(null);
			centreofgravity.setXaxis(0.00f);
			centreofgravity.setYaxis(0.00f);
			centreofgravity.setZaxis(0.00f);
		    sessionMapObject.put("centreofgravity", centreofgravity);
			return "centreofgravityupdateresult.faces";
	   }

	   public String getCentreOfGravity(int centreofgravityid)
	    {
			CentreOfGravity centreofgravity;
			System.out.println("Angle Of Attack Id "+centreofgravityid);
			Map<String, Object> sessionMapObj = FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
			// EntityManager.find returns null for an unknown id, and the next line would then
			// throw NullPointerException.
			centreofgravity = centreofgravityrepository.getCentreOfGravity(centreofgravityid);
			centreofgravity.setId(centreofgravity.getId());
			centreofgravity.setXaxis(centreofgravity.getXaxis());
			centreofgravity.setYaxis(centreofgravity.getYaxis());
			centreofgravity.setZaxis(centreofgravity.getZaxis());
			centreofgravity.setAxissystemflag(centreofgravity.getAxissystemflag());
			centreofgravity.setTransactiondate(centreofgravity.getTransactiondate());
			centreofgravity.setCentreofgravityval(centreofgravity.getCentreofgravityval());
			sessionMapObj.put("centreofgravity", centreofgravity);
			return "centreofgravitymodify";
	    }
	  
	    /**
	     * Each call runs a new query through the DAO, and nothing is cached here.
	     */
	    public List<CentreOfGravity> getCentreOfGravitys() 
		{
			return centreofgravityrepository.getCentreOfGravitys();
			
		}
}
