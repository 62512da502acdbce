/*
 * Handles the JSF actions that create, edit and list angle-of-attack records, delegating storage
 * to the injected repository and returning a navigation outcome string. The record being edited
 * moves between pages through the session map under the key "angleofattack", which
 * addAngleOfAttack, getAngleOfAttack and updateAngleOfAttack each overwrite. insert also consults
 * the aircraft initializer repository, whose date is the base when an axis system has no earlier
 * record.
 */
package com.dravara.angleofattack;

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
@ManagedBean("angleofattackController")
@SessionScoped

public class AngleOfAttackController 
{
	private AngleOfAttackRepository angleofattackrepository;
    private AircraftInitializerRepository aircraftrepository;
	@Autowired(required = true)
      @Qualifier(value = "angleofattackRepository")
      	public void setAngleofattackrepository(AngleOfAttackRepository angleofattackrepository) {
   		this.angleofattackrepository = angleofattackrepository;
  
	}
    
	/**
	 * Resolves to the bean qualified "aircraftinitializerRepository", a qualifier the JPA DAO
	 * class in this package carries.
	 */
	@Autowired(required = true)
    @Qualifier(value = "aircraftinitializerRepository")
    	public void setAircraftrepository(AircraftInitializerRepository aircraftrepository) {
 		this.aircraftrepository = aircraftrepository;
	}
/**
 * Seeds the session with a blank record, with all numbers zero and no axis flag, before navigating
 * to the add page.
 */
public String addAngleOfAttack()
	{
		AngleOfAttack angleofattack = new AngleOfAttack();
		Map<String, Object> sessionMapObjectnew = FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
        angleofattack.setAngleofattackval(0);
		angleofattack.setXaxis(0);	
		angleofattack.setYaxis(0);
        angleofattack.setZaxis(0);
		angleofattack.setAxissystemflag(null);
      
		sessionMapObjectnew.put("angleofattack", angleofattack);    	
    	return "angleofattackadd.faces";
      
	}

    	// The transaction date is set 10 seconds after the latest one of the same axis system,
    	// or after the aircraft initializer start date if there is none yet.
    	public String insert(AngleOfAttack angleofattack){
		// All three lookups run before the flag is checked, whichever branch follows;
		// timestampnull is the fallback base for both axis systems.
		Timestamp timestamp= null,timestampstability = null, timestampnull = null;
              timestampnull = aircraftrepository.getAircraftInitializerStartDate();
		timestamp = angleofattackrepository.generateTransactionDate();
        timestampstability = angleofattackrepository.generateTransactionDateStability();    
         // The flag must be non-null, since equals is called on it. A flag other than "E" or "S"
         // matches neither branch, so nothing is stored, yet the result outcome is still returned.
         if(angleofattack.getAxissystemflag().equals("E"))
         {
        if(timestamp != null)
		{
			// Example: a latest "E" value ending 12:00:55 yields 12:01:05, because Calendar
			// carries into the minute.
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(timestamp.getTime());
	    	cal.add(Calendar.SECOND,10);
			timestamp = new Timestamp(cal.getTime().getTime());
			System.out.println("Transactiondate "+timestamp);
			angleofattack.setTransactiondate(timestamp);
			angleofattackrepository.insert(angleofattack);
	     }
		else
		{
			// No "E" row exists yet, so timestampnull must be non-null here, or getTime throws
			// NullPointerException.
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(timestampnull.getTime());
	        cal.add(Calendar.SECOND,10);
			timestampnull = new Timestamp(cal.getTime().getTime());
			System.out.println("Transactiondate "+timestampnull);
			angleofattack.setTransactiondate(timestampnull);
			angleofattackrepository.insert(angleofattack);
			
		}
          
         }
          if(angleofattack.getAxissystemflag().equals("S"))
         {
           if(timestampstability != null)
		{
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(timestampstability.getTime());
	    	cal.add(Calendar.SECOND,10);
			timestampstability = new Timestamp(cal.getTime().getTime());
			System.out.println("Transactiondate "+timestampstability);
			angleofattack.setTransactiondate(timestampstability);
			angleofattackrepository.insert(angleofattack);
	     }
		else
		{
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(timestampnull.getTime());
	        cal.add(Calendar.SECOND,10);
			timestampnull = new Timestamp(cal.getTime().getTime());
			System.out.println("Transactiondate "+timestampnull);
			angleofattack.setTransactiondate(timestampnull);
			angleofattackrepository.insert(angleofattack);
			
		}
         }   
		return "angleofattackresult";
      
	}
  
    	/**
    	 * Stamps the edit with the current clock time rather than the 10-second chain. The fields
    	 * are reset only after the repository write, so the stored row keeps the submitted values
    	 * while the session copy becomes blank.
    	 */
    	public String updateAngleOfAttack(AngleOfAttack angleofattack)
	{
		Timestamp timestamp = new Timestamp(System.currentTimeMillis());
      
		angleofattack.setTransactiondate(timestamp);
          
		angleofattackrepository.updateAngleOfAttack(angleofattack);   
      
        Map<String, Object> sessionMapObject = FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
        angleofattack.setAngleofattackval(0);
		angleofattack.setAxissystemflag(null);	
        angleofattack.setXaxis(0);
		angleofattack.setYaxis(0);
		angleofattack.setZaxis(0);
      
         sessionMapObject.put("angleofattack", angleofattack);    	
    	
		return "angleofattackupdateresult.faces";
	}	
    
     
	
         /**
          * The id must exist: find yields null for an unknown id, and getId on that null throws
          * NullPointerException.
          */
         public String getAngleOfAttack(int angleofattackid)
	{
      
		System.out.println("Angle Of Attack Id "+angleofattackid);
		Map<String, Object> sessionMapObj = FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
		AngleOfAttack angleofattack = angleofattackrepository.getAngleOfAttack(angleofattackid);
		angleofattack.setId(angleofattack.getId());
        angleofattack.setXaxis(angleofattack.getXaxis());
		angleofattack.setYaxis(angleofattack.getYaxis());	
         angleofattack.setZaxis(angleofattack.getZaxis());
		angleofattack.setAxissystemflag(angleofattack.getAxissystemflag());
                      
		sessionMapObj.put("angleofattack", angleofattack);
		
  	  	return "angleofattackmodify";
	}
	
   
      public List<AngleOfAttack> getAngleOfAttacks()
	{
		return angleofattackrepository.getAngleOfAttacks();
	}   

}
