/*
 * Backs the pitch screens. It prepares a blank or loaded Pitch under the session key "pitch",
 * stamps each new or edited record with a transaction time, and passes persistence to the pitch
 * repository, which forwards to the DAO. A new record is timed 10 seconds after the latest record
 * of the same axis system, so each system's records keep rising times. Both repositories arrive
 * through setter injection, and insert needs both of them.
 */
package com.dravara.pitch;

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

@ManagedBean("pitchController")
@SessionScoped
public class PitchController {

	/**
	 * Injected repository used for every pitch read and write, and for the latest-time lookups for
	 * both axis systems.
	 */
	private PitchRepository pitchrepository;

	/**
	 * Used only in insert, to supply the starting time when no pitch of the chosen axis system
	 * exists yet.
	 */
	private AircraftInitializerRepository aircraftrepository;
	@Autowired
	@Qualifier("pitchRepository")
	public void setPitchrepository(PitchRepository pitchrepository) {
		this.pitchrepository = pitchrepository;
	}

	@Autowired(required = true)
	@Qualifier("aircraftinitializerRepository")
	public void setAircraftrepository(
			AircraftInitializerRepository aircraftrepository) {
		this.aircraftrepository = aircraftrepository;
	}

	/**
	 * Builds a zeroed Pitch with no axis system flag, stores it as the session "pitch" that the
	 * add form binds to, and navigates to the add page.
	 */
	public String addPitch() {
		Pitch pitch = new Pitch();
		Map<String, Object> sessionMapObjectnew = FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
		pitch.setPitchval(0f);
		pitch.setXaxis(0f);
		pitch.setYaxis(0f);
		pitch.setZaxis(0f);
		pitch.setAxissystemflag(null);
		pitch.setElevatorval(0f);
		sessionMapObjectnew.put("pitch", pitch);
		return "pitchadd.faces";
	}

	//Generate Increasing TransactionDate by 10 Secs
	
	public String insert(Pitch pitch) {
		// All three base times are fetched up front, whatever flag the pitch carries;
		// timestampnull is the aircraft initializer start date, used when a system has no records
		// yet.
		Timestamp timestamp = null;
		Timestamp timestampstability = null;
		Timestamp timestampnull = null;
		timestampnull = aircraftrepository.getAircraftInitializerStartDate();
		timestamp = pitchrepository.generateTransactionDate();
		timestampstability = pitchrepository.generateTransactionDateStability();
		// Flag "E" takes its base from the latest 'E' record, e.g. a latest time of 12:00:00 gives
		// 12:00:10; equals is called on the flag, so it has to be set before insert.
		if(pitch.getAxissystemflag().equals("E")){
		if(timestamp != null){
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(timestamp.getTime());
		// Adding through Calendar on the millisecond value keeps the 10 second step exact across
		// minute and day boundaries, e.g. 23:59:55 becomes 00:00:05 on the next day.
		cal.add(Calendar.SECOND, 10);
		timestamp = new Timestamp(cal.getTime().getTime());
		System.out.println("Transactiondate "+timestamp);
		pitch.setTransactiondate(timestamp);
		pitchrepository.insert(pitch);
		}else{
			// There is no 'E' record yet, so the first one is placed 10 seconds after the aircraft
			// initializer start date.
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(timestampnull.getTime());
			cal.add(Calendar.SECOND, 10);
			timestampnull = new Timestamp(cal.getTime().getTime());
			System.out.println("Transactiondate "+timestampnull);
			pitch.setTransactiondate(timestampnull);
			pitchrepository.insert(pitch);			
		}
		}
		// Flag "S" follows the same rule with its own sequence, so 'E' and 'S' times advance
		// independently; any other flag saves nothing but still returns "pitchresult".
		if(pitch.getAxissystemflag().equals("S")){
			if(timestampstability != null){
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(timestampstability.getTime());
			cal.add(Calendar.SECOND, 10);
			timestampstability = new Timestamp(cal.getTime().getTime());
			System.out.println("Transactiondate "+timestampstability);
			pitch.setTransactiondate(timestampstability);
			pitchrepository.insert(pitch);
			}else{
				Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(timestampnull.getTime());
				cal.add(Calendar.SECOND, 10);
				timestampnull = new Timestamp(cal.getTime().getTime());
				System.out.println("Transactiondate "+timestampnull);
				pitch.setTransactiondate(timestampnull);
				pitchrepository.insert(pitch);			
			}
			}
		return "pitchresult";
	}

	/**
	 * Uses the current clock instead of the +10 second sequence, updates the row by id, then
	 * zeroes the same object and puts it back in the session so the form shows blank values.
	 */
	public String updatePitch(Pitch pitch) {
		Timestamp timestamp = new Timestamp(System.currentTimeMillis());
		pitch.setTransactiondate(timestamp);
		pitchrepository.updatePitch(pitch);
		Map<String, Object> sessionMapObject = FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
		pitch.setPitchval(0f);
		pitch.setAxissystemflag(null);
		pitch.setXaxis(0f);
		pitch.setYaxis(0f);
		pitch.setZaxis(0f);
		pitch.setElevatorval(0f);
		sessionMapObject.put("pitch", pitch);
		return "pitchupdateresult.faces";
	}

	/**
	 * Loads the pitch by primary key and stores it as the session "pitch" that the modify page
	 * reads.
	 */
	public String getPitch(int pitchid) {
		System.out.println("Angle Of Attack Id " + pitchid);
		Map<String, Object> sessionMapObj = FacesContext.getCurrentInstance()
				.getExternalContext().getSessionMap();
		Pitch pitch = pitchrepository.getPitch(pitchid);
		pitch.setId(pitch.getId());
		pitch.setXaxis(pitch.getXaxis());
		pitch.setYaxis(pitch.getYaxis());
		pitch.setZaxis(pitch.getZaxis());
		pitch.setAxissystemflag(pitch.getAxissystemflag());
		pitch.setTransactiondate(pitch.getTransactiondate());
		pitch.setPitchval(pitch.getPitchval());
		pitch.setElevatorval(pitch.getElevatorval());
		sessionMapObj.put("pitch", pitch);
		return "pitchmodify";
	}

	/**
	 * Returns every stored pitch through the repository, with no filtering.
	 */
	public List<Pitch> getPitchs() {
		return pitchrepository.getPitchs();
	}

}
