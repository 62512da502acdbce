/*
 * Drives the pages that create, edit and list Regression records in a JSF session. addRegression
 * puts a zeroed Regression into the session map for the add form, and insert gives it a
 * transaction date and saves it. getRegression loads one record into the session for editing, and
 * updateRegression saves the edits and then resets the session object. insert sets each new date
 * ten seconds after the latest date already stored for the same axis-system flag, or after the
 * aircraft initializer start date when no such date exists. Every read and write goes through the
 * injected RegressionRepository, and each returned string names the next view.
 */
package com.dravara.regression;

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
@ManagedBean("regressionController")
@SessionScoped
public class RegressionController {

	/**
	 * Set once by setter injection below; every action method dereferences it.
	 */
	private RegressionRepository regressionrepository;
	
	/**
	 * Used only by insert, to supply the fallback start date.
	 */
	private AircraftInitializerRepository aircraftrepository;  


	/**
	 * The qualifier picks the RegressionRepositoryImpl bean registered under the name
	 * regressionRepository.
	 */
	@Autowired
	@Qualifier(value="regressionRepository")
	public void setRegressionrepository(RegressionRepository regressionrepository) {
		this.regressionrepository = regressionrepository;
	}
	
	@Autowired(required = true)
	@Qualifier(value="aircraftinitializerRepository")
	public void setAircraftrepository(AircraftInitializerRepository aircraftinitializerRepository) {
		this.aircraftrepository = aircraftinitializerRepository;
	}
	
	/**
	 * Prepares an empty form rather than saving anything; the object is stored only in the session
	 * until insert receives it back.
	 */
	public String addRegression(){
		Regression regression = new Regression();
		//Put Regression object in session
		Map<String,Object> sessionMapObjectnew = FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
		regression.setRegressionval(0F);
		regression.setXaxis(0F);
		regression.setYaxis(0F);
		regression.setZaxis(0F);
		// Left null so the form must choose E or S, because insert calls equals on this flag.
		regression.setAxissystemflag(null);
		// The key "regression" is shared with getRegression and updateRegression, so each of them
		// overwrites whatever the previous action left there.
		sessionMapObjectnew.put("regression", regression);
		return "regressionadd.faces";
	}
	
	/**
	 * Example: if the latest stored E date is 12:00:00, a new E record gets 12:00:10. If no E
	 * record exists and the aircraft start date is 08:00:00, it gets 08:00:10.
	 */
	public String insert(Regression regression)
	{
		Timestamp timestamp = null;
		Timestamp timestampstability = null;
		Timestamp timestampnull = null;
		// Fetched on every call, though it is used only when the flag's own latest date is null.
		timestampnull = aircraftrepository.getAircraftInitializerStartDate();
		timestamp = regressionrepository.generateTransactionDate();
		timestampstability = regressionrepository.generateTransactionDateStability();
		// A flag other than E or S matches neither branch, so nothing is inserted, yet the method
		// still returns regressionresult.
		if (regression.getAxissystemflag().equals("E"))
		{
			if(timestamp != null)
			{
				Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(timestamp.getTime());
				// Calendar.add handles rollover, so 12:59:55 becomes 13:00:05.
				cal.add(Calendar.SECOND, 10);
				timestamp = new Timestamp(cal.getTime().getTime());
				System.out.println("Transactiondate " + timestamp);
				regression.setTransactiondate(timestamp);
				regressionrepository.insert(regression);
			}
			else
			{
				Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(timestampnull.getTime());
				cal.add(Calendar.SECOND, 10);
				timestampnull = new Timestamp(cal.getTime().getTime());
				System.out.println("Transactiondate " + timestampnull );
				regression.setTransactiondate(timestampnull);
				regressionrepository.insert(regression);
				
			}
		}
		
		// A separate if rather than else-if, but a flag cannot equal both letters, so at most one
		// insert runs per call.
		if (regression.getAxissystemflag().equals("S"))
		{
			if(timestampstability != null)
			{
				Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(timestampstability.getTime());
				cal.add(Calendar.SECOND, 10);
				timestampstability = new Timestamp(cal.getTime().getTime());
				System.out.println("Transactiondate " + timestampstability);
				regression.setTransactiondate(timestampstability);
				regressionrepository.insert(regression);
			}
			else
			{
				// Uses the same start-date fallback as the E branch, so the first E record and the
				// first S record both get start plus ten seconds.
				Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(timestampnull.getTime());
				cal.add(Calendar.SECOND, 10);
				timestampnull = new Timestamp(cal.getTime().getTime());
				System.out.println("Transactiondate " + timestampnull );
				regression.setTransactiondate(timestampnull);
				regressionrepository.insert(regression);
				
			}
		}
		return "regressionresult";
	}
	
	/**
	 * Unlike insert, stamps the current clock time and does not apply the ten-second spacing.
	 */
	public String updateRegression(Regression regression){
		Timestamp timestamp = new Timestamp(System.currentTimeMillis());
		regression.setTransactiondate(timestamp);
		regressionrepository.updateRegression(regression);
		Map<String,Object> sessionMapObject = FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
		// The reset happens after the update has already written the entered values, so only the
		// session copy is cleared for the next form.
		regression.setRegressionval(0F);
		regression.setAxissystemflag(null);
		regression.setXaxis(0F);
		regression.setYaxis(0F);
		regression.setZaxis(0F);
		sessionMapObject.put("regression",regression);
		return "regressionupdateresult.faces";
	}

	/**
	 * Reads the record with a fresh query and places that instance in the session under
	 * "regression" for the modify view.
	 */
	public String getRegression(int regressionid){
		System.out.println("Angle Of Attack Id " + regressionid );
        Map<String,Object> sessionMapObj = FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
        
        Regression regression = regressionrepository.getRegression(regressionid);
        regression.setId(regression.getId()); 
        regression.setXaxis(regression.getXaxis()); 
        regression.setYaxis(regression.getYaxis()); 
        regression.setZaxis(regression.getZaxis());
        regression.setAxissystemflag(regression.getAxissystemflag());
        regression.setTransactiondate(regression.getTransactiondate());
        regression.setRegressionval(regression.getRegressionval());
        sessionMapObj.put("regression", regression);
        
        return "regressionmodify";
	}
	
	/**
	 * Each call reaches the DAO, which runs a new query, so the list reflects the table at call
	 * time.
	 */
	public List<Regression> getRegressions()
	{
		return regressionrepository.getRegressions();
	}

}
