/*
 * Session-scoped bean that drives the end-of-day run from the web pages and returns the view to
 * show next. eod turns a date string into a Date, passes it to thirty repository updates in a
 * fixed order, then calls truncateTmps. generateEODSchedule reads a start timestamp from the
 * aircraft initializer repository and inserts ten schedule dates after it. Spring sets both
 * repositories through the setters, and both must be present before either action runs.
 */
package com.dravara.eod;

import com.dravara.aircraftinitialzer.AircraftInitializerRepository;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import javax.annotation.ManagedBean;
import javax.faces.bean.SessionScoped;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
@ManagedBean("eodController")
@SessionScoped
public class EodController {
private EodRepository eodrepository;
private AircraftInitializerRepository aircraftrepository;

	
	  /**
	   * Spring calls this with the bean named eodRepository; eod and generateEODSchedule both use
	   * the field it sets.
	   */
	  @Autowired
	  @Qualifier(value="eodRepository")
	  public void setEodrpository(EodRepository aeodrepository) {
	    this.eodrepository = aeodrepository;
	  }
	
	@Autowired(required=true)
	@Qualifier(value="aircraftinitializerRepository")
	public void setAircraftrepository(AircraftInitializerRepository aircraftrepository) {
		this.aircraftrepository = aircraftrepository;
	}
	
	public String eodPage() {
	return "eod.faces";	
	}

	/**
	 * Parses eoddate as "yyyy-MM-dd HH:mm:ss", e.g. "2020-01-31 23:59:50". On a parse failure the
	 * stack trace is printed and the end-of-day page is shown again, with no update run.
	 */
	public String eod(String eoddate) {
		
		String pattern = "yyyy-MM-dd HH:mm:ss";
	    // A new formatter per call keeps it unshared, as SimpleDateFormat is not thread-safe. It
	    // is lenient by default, so "2020-01-32 00:00:00" parses as 1 February instead of failing,
	    // and any text after the seconds is ignored.
	    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
	    Date date = null;
		try {
			date = simpleDateFormat.parse(eoddate);
		} catch (ParseException e) {
			e.printStackTrace();
			return eodPage();
		}

		// The updates run one after another in this order. If any one throws, the later updates
		// and truncateTmps are skipped and the exception leaves eod.
		eodrepository.updateEarthAxisSystem(date);
		eodrepository.updateStabilityAxisSystem(date);
		eodrepository.updateBodyAxisSystem(date);
		eodrepository.updateEarthToBodyAxisTransform(date);
		eodrepository.updateBodyAxisToRoll(date);
		eodrepository.updateBodyAxisToPitch(date);
		eodrepository.updateBodyAxisToYaw(date);
		eodrepository.updateStabilityToBodyAxisTransform(date);
		eodrepository.updateStabilityToLift(date);
		eodrepository.updateStabilityToStall(date);
		eodrepository.updateStabilityToDrag(date);
		eodrepository.updateEarthToDrag(date);
		eodrepository.updateStabilityToFuel(date);
		eodrepository.updateEarthToFuel(date);
		eodrepository.updateStabilityToAngleOfAttack(date);
		eodrepository.updateEarthToAngleOfAttack(date);
		eodrepository.updateStabilityToCargo(date);
		eodrepository.updateEarthToCargo(date);
		eodrepository.updateStabilityToCentreOfGravity(date);
		eodrepository.updateEarthToCentreOfGravity(date);
		eodrepository.updateStabilityToEngine(date);
		eodrepository.updateEarthToEngine(date);
		eodrepository.updateStabilityToPressure(date);
		eodrepository.updateEarthToPressure(date);
		eodrepository.updateStabilityToPropeller(date);
		eodrepository.updateEarthToPropeller(date);
		eodrepository.updateEarthToRegression(date);
		eodrepository.updateStabilityToRegeression(date);
		eodrepository.updateEarthToThrust(date);
		eodrepository.updateStabilityToThrust(date);
		// Runs only after all thirty updates have returned.
		eodrepository.truncateTmps();
		return "eodresult.faces";
	}
	
	public String generateEODSchedule() {
		// One map is reused for all ten inserts; put replaces the eoddate entry on each pass.
		HashMap<String, Object> eodschedulemap = new HashMap<String, Object>();
		Timestamp  timestamp = null;
		Timestamp  timestampnew = null;
		
		// A null start date makes timestamp.getTime() throw before anything is inserted.
		timestamp = aircraftrepository.getAircraftInitializerStartDate();
		Calendar cal = Calendar.getInstance();
	    cal.setTimeInMillis(timestamp.getTime());
		
		// ten schedule entries, 10 seconds apart after the initializer start date
		for(int ctr=1; ctr<=10; ctr++) {
		    // The calendar keeps advancing, so a start of 12:00:00 yields 12:00:10, 12:00:20 and
		    // so on up to 12:01:40; the start time itself is never inserted.
		    cal.add(Calendar.SECOND,10);
		    timestampnew = new Timestamp(cal.getTime().getTime());
			eodschedulemap.put("eoddate", timestampnew );
			eodrepository.insertEODSchedule(eodschedulemap);
		}
		return "eodgenresult.faces";    
	}
	
	
} //end of class
