/*
 * Handles the add, insert, update, load-for-edit and list actions for Lift records from JSF pages,
 * and hands persistence to a LiftRepository. The add, update and load actions put a Lift under the
 * session key "lift", which is the object the pages bind to. Each action returns a navigation
 * outcome string. Before an insert, the repository's latest transaction date for the record's axis
 * system is read, and the aircraft initializer start date is the fallback when there is none.
 */
package com.dravara.lift;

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
@ManagedBean("liftController")
@SessionScoped

public class LiftController {
	
	/**
	 * Set by Spring setter injection under the qualifier "liftRepository". Every persistence call
	 * and max-date lookup in this bean goes through it.
	 */
	private LiftRepository liftrepository;
	/**
	 * Used only in insert, to read the aircraft initializer start date that serves as the fallback
	 * base.
	 */
	private AircraftInitializerRepository aircraftrepository;
	
	@Autowired
	@Qualifier("liftRepository")
	public void setLiftrepository(LiftRepository liftrepository)
	{
		this.liftrepository=liftrepository;
	}
	
	@Autowired(required=true)
	@Qualifier("aircraftinitializerRepository")
	public void setAircraftrepository(AircraftInitializerRepository aircraftrepository) {
		this.aircraftrepository = aircraftrepository;
	}
	
	public String addLift()
	{
		Lift lift=new Lift();
		// A new Lift with zeroed values and a null flag replaces any "lift" already in the
		// session, so the add page starts from blank values.
		Map<String, Object> sessionMapObjectnew =FacesContext.getCurrentInstance().getExternalContext().getSessionMap();

	    lift.setLiftval(0);
		lift.setXaxis(0);
		lift.setYaxis(0);
		lift.setZaxis(0);
		lift.setAxissystemflag(null);
				
		sessionMapObjectnew.put("lift",lift);
		return "liftadd.faces";
	}




	
	//Insert
	// The transaction date is 10 seconds after the latest one of the same axis system,
	// or after the aircraft initializer start date if there is none yet.
	
	public String insert(Lift lift)
	{
		 
		Timestamp timestamp=null;
		Timestamp timestampstability=null;
		Timestamp timestampnull=null;
		// All three lookups run before the flag is checked, whichever axis system is being
		// inserted.
		timestampnull=aircraftrepository.getAircraftInitializerStartDate();
		timestamp=liftrepository.generateTransactionDate();
		timestampstability=liftrepository.generateTransactionDateStability();
		
		// Flag "E" is sequenced after the latest "E" row, and flag "S" after the latest "S" row.
		// Any other flag inserts nothing but still returns "liftresult".
		if(lift.getAxissystemflag().equals("E"))
		{
		if(timestamp!=null)
		{
		Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp.getTime());
       
        // For example, a latest value of 1,000,000 ms gives 1,010,000 ms, so consecutive inserts
        // in one axis system are spaced ten seconds apart.
        cal.add(Calendar.SECOND, 10);
        timestamp = new Timestamp(cal.getTime().getTime());
        System.out.println("Transactiondate "+timestamp);
        lift.setTransactiondate(timestamp);
        liftrepository.insert(lift);
		}
		
		else if(timestamp==null)
		{
			Calendar cal = Calendar.getInstance();
	        // No "E" row exists yet, so the start date plus ten seconds becomes the first "E"
	        // transaction date.
	        cal.setTimeInMillis(timestampnull.getTime());
	       
	        cal.add(Calendar.SECOND, 10);
	        timestampnull = new Timestamp(cal.getTime().getTime());
	        System.out.println("Transactiondate "+timestampnull);
	        lift.setTransactiondate(timestampnull);
	        liftrepository.insert(lift);
		}
		}
		// This is a separate if rather than an else, but since the flag cannot equal both "E" and
		// "S", at most one branch inserts.
		if(lift.getAxissystemflag().equals("S"))
		{
		if(timestampstability!=null)
		{
		Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestampstability.getTime());
       
        cal.add(Calendar.SECOND, 10);
        timestampstability = new Timestamp(cal.getTime().getTime());
        System.out.println("Transactiondate "+timestampstability);
        lift.setTransactiondate(timestampstability);
        liftrepository.insert(lift);
		}
		
		else if(timestampstability==null)
		{
			Calendar cal = Calendar.getInstance();
	        // The first "S" row also starts from the start date, so the first "E" row and the
	        // first "S" row can get the same transaction date.
	        cal.setTimeInMillis(timestampnull.getTime());
	       
	        cal.add(Calendar.SECOND, 10);
	        timestampnull = new Timestamp(cal.getTime().getTime());
	        System.out.println("Transactiondate "+timestampnull);
	        lift.setTransactiondate(timestampnull);
	        liftrepository.insert(lift);
		}
		}
		
		return "liftresult";
	}
	
	//Update
	
	public String updateLift(Lift lift)
	{
		// An update is stamped with the current time, not the ten-second sequence, and that value
		// then takes part in later max lookups for its axis system.
		Timestamp timestamp= new Timestamp(System.currentTimeMillis());
		  lift.setTransactiondate(timestamp);
		liftrepository.updateLift(lift);
		  
		  //Session
		  Map<String, Object> sessionMapObject = FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
		  // The reset happens after updateLift has run, so the stored row keeps the submitted
		  // values while the session object is cleared for the next form.
		  lift.setLiftval(0);
		  lift.setAxissystemflag(null);
		  lift.setXaxis(0);
		  lift.setYaxis(0);
		  lift.setZaxis(0);
		  sessionMapObject.put("lift",lift);
		  
		  
		  return "liftupdateresult.faces";
		
	}
	 
	//Getlift
	
	public String getLift(int liftid)
	{
	
		  	System.out.println("Angle Of Attack Id "+liftid);
		
			Map<String, Object> sessionMapObj = FacesContext.getCurrentInstance().getExternalContext().getSessionMap();	
			// The loaded record becomes the session "lift" that the modify page edits and later
			// passes to updateLift.
			Lift lift = liftrepository.getLift(liftid);
			lift.setId(lift.getId());
			lift.setXaxis(lift.getXaxis());
			lift.setYaxis(lift.getYaxis());
			lift.setZaxis(lift.getZaxis());
			lift.setAxissystemflag(lift.getAxissystemflag());
			lift.setTransactiondate(lift.getTransactiondate());
			lift.setLiftval(lift.getLiftval());
			
			 sessionMapObj.put("lift",lift); 
			
			return "liftmodify";
			
		
		
	}
	
	//Getlifts
	
	public List<Lift> getLifts()
	{
		// Each call goes straight to the repository, so every render that asks for the list runs a
		// fresh query.
		return liftrepository.getLifts();
		

	}
	
}
