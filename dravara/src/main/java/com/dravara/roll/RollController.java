package com.dravara.roll;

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
 * Spring service and JSF session bean in one; each setter below is wired by the qualifier name it
 * carries.
 */
@Service
@ManagedBean("rollController")
@SessionScoped
public class RollController {

	// Roll Repository reference
	private RollRepository rollrepository;
	/**
	 * Supplies the start date used when an axis system has no rolls yet.
	 */
	private AircraftInitializerRepository aircraftrepository;
	
	
	@Autowired
	@Qualifier("rollRepository")
	// Roll Repository reference
	public void setRollrepository(RollRepository rollrepository) {
		this.rollrepository = rollrepository;
	}
	
	@Autowired(required=true)
	@Qualifier("aircraftinitializerRepository")
	// Aircraft Initializer Repository reference
	public void setAircraftrepository(AircraftInitializerRepository aircraftrepository) {
		this.aircraftrepository = aircraftrepository;
	}
	
	// Add Roll method which puts a blank roll into the session
	// for the add page
	public String addRoll(){
		
		// Declaration of Roll Instance
	    Roll roll = new Roll();
	    
		// Session Attribute Map Instance
		Map<String, Object> sessionMapObjectnew = FacesContext.getCurrentInstance()
				.getExternalContext().getSessionMap();
		
		// Roll Value Set
		roll.setRollval((float) 0.0);
		roll.setXaxis((float) 0.0);
		roll.setYaxis((float) 0.0);
		roll.setZaxis((float) 0.0);
		roll.setAxissystemflag(null);
		roll.setAileronval((float) 0.0);
		
		
		// Session value set for Roll Instance
		sessionMapObjectnew.put("roll", roll);
		return "rolladd.faces";
	}
	
	// Inserts the roll with a transaction date 10 seconds after the latest
	// one of its axis system, or after the aircraft initializer start date
	// when that axis system has no rolls yet
	public String insert(Roll roll){
		
		// Latest transaction date for axis system 'E'
		Timestamp timestamp = null;

		// Latest transaction date for axis system 'S'
		Timestamp timestampstability = null;

		// Aircraft initializer start date
		Timestamp timestampnull = null;
		
		// Read before branching so both the 'E' and 'S' paths can fall back to it.
		timestampnull =aircraftrepository.getAircraftInitializerStartDate(); 

		// Null when no roll with axis system 'E' exists yet.
		timestamp =rollrepository.generateTransactionDate(); 

		// Null when no roll with axis system 'S' exists yet.
		timestampstability =rollrepository.generateTransactionDateStability();
		java.util.Calendar cal;
		
		// The flag must be non-null here, so a roll from addRoll needs its flag set by the page
		// before insert.
		if (roll.getAxissystemflag().equals("E")){
		    if (timestamp !=null){
		    cal = java.util.Calendar.getInstance();
			cal.setTimeInMillis(timestamp.getTime());
			// Ten seconds after the latest 'E' date, e.g. 12:00:00 becomes 12:00:10, so the new
			// roll sorts after it.
			cal.add(Calendar.SECOND, 10);
			timestamp = new Timestamp(cal.getTime().getTime());
			System.out.println("Transactiondate " + timestamp);
		    roll.setTransactiondate(timestamp);
		     rollrepository.insert(roll);
		   }
		   else{
			    cal = java.util.Calendar.getInstance();
				// Depends on the aircraft initializer start date being non-null when no 'E' roll
				// exists.
				cal.setTimeInMillis(timestampnull.getTime());
				cal.add(Calendar.SECOND, 10);
				timestampnull = new Timestamp(cal.getTime().getTime());
				System.out.println("Transactiondate " + timestampnull);
			    roll.setTransactiondate(timestampnull);
			     rollrepository.insert(roll);
		  
		   }
		}
		// Checked separately, so a flag other than "E" or "S" inserts nothing and still returns
		// the result view.
		if (roll.getAxissystemflag().equals("S")){
			if (timestampstability !=null){
			    cal = java.util.Calendar.getInstance();
				cal.setTimeInMillis(timestampstability.getTime());
				cal.add(Calendar.SECOND, 10);
				timestampstability = new Timestamp(cal.getTime().getTime());
				System.out.println("Transactiondate " + timestampstability);
			    roll.setTransactiondate(timestampstability);
			    rollrepository.insert(roll);
			}
			else{
			    // Both axis systems fall back to the same start date plus 10 seconds.
			    cal = java.util.Calendar.getInstance();
				cal.setTimeInMillis(timestampnull.getTime());
				cal.add(Calendar.SECOND, 10);
				timestampnull = new Timestamp(cal.getTime().getTime());
				System.out.println("Transactiondate " + timestampnull);
			    roll.setTransactiondate(timestampnull);
			     rollrepository.insert(roll);
	  
			}
		}
		return "rollresult";
	}
	
	// User Define update method which update the roll for this 
	// roll is already added in the Database
	public String updateRoll(Roll roll) {

		// Update stamps the current clock time, unlike insert, which offsets from the latest
		// stored date.
		Timestamp timestamp = new Timestamp(System.currentTimeMillis());
		roll.setTransactiondate(timestamp);
		rollrepository.updateRoll(roll);
		// Obtaining session map object
		Map<String, Object> sessionMapObject = FacesContext.getCurrentInstance()
				.getExternalContext().getSessionMap();

		// Roll Value Set
		roll.setRollval((float) 0.0);
		// The roll is blanked only after the database update, so the saved values are unaffected.
		roll.setAxissystemflag(null);
		roll.setXaxis((float) 0.0);
		roll.setYaxis((float) 0.0);
		roll.setZaxis((float) 0.0);
		roll.setAileronval((float) 0.0);
 
		// Session value set for Roll Instance
		sessionMapObject.put("roll", roll);

		// Returns the resulted view
		return "rollupdateresult.faces";
	}
	
	// User Define Method which divert the page to Roll Modify Page
	public String getRoll(int rollid) {
		System.out.println("Angle Of Attack Id " + rollid);
		// Obtain the Session Map
		Map<String, Object> sessionMapObj = FacesContext.getCurrentInstance()
				.getExternalContext().getSessionMap();
	
		// Obtain The roll object
		Roll roll = rollrepository.getRoll(rollid);
		
		// Each field is set to its own value, so the loaded roll stays unchanged; a null result
		// from getRoll fails here.
		roll.setId(roll.getId());
		roll.setXaxis(roll.getXaxis());
		roll.setYaxis(roll.getYaxis());
		roll.setZaxis(roll.getZaxis());
		roll.setAxissystemflag(roll.getAxissystemflag());
		roll.setTransactiondate(roll.getTransactiondate());
		roll.setRollval(roll.getRollval());
		roll.setAileronval(roll.getAileronval());
		// Session value set for Roll Instance
		sessionMapObj.put("roll", roll);
		// Returns Roll Modify Page for execution
		return "rollmodify";
	}

	// Returns list of all rolls
	public List<Roll> getRolls() {
		return rollrepository.getRolls();
	}
	
	
}
