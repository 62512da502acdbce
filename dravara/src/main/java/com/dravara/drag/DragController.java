/*
 * Backs the drag screens of a JSF web UI: it prepares, stores, loads, edits and lists Drag
 * records, and returns the outcome name the page flow navigates to. Data work goes through the
 * injected DragRepository. The aircraft initializer repository only supplies a fallback start time
 * for new records. Form state travels through the session map under the key "drag": addDrag and
 * getDrag place an object there before the add and modify pages, and insert and updateDrag receive
 * a Drag back.
 */
package com.dravara.drag;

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
@ManagedBean("dragController")
@SessionScoped
public class DragController {
	
    private DragRepository dragrepository;
    private AircraftInitializerRepository aircraftrepository;
 
    @Autowired
    @Qualifier(value = "dragRepository")    
    public void setDragrepository(DragRepository dragrepository) {
            this.dragrepository = dragrepository;
    }
    
    @Autowired(required = true)     
    @Qualifier(value = "aircraftinitializerRepository")
    public void setAircraftrepository(AircraftInitializerRepository aircraftrepository) {
            this.aircraftrepository = aircraftrepository;
    }  
    
    /**
     * Seeds the session with a blank Drag (zero values, no axis-system flag) so the add page opens
     * with empty fields.
     */
    public String addDrag(){
    	Drag drag = new Drag();

        Map<String, Object> sessionMapObjectnew = FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
        drag.setDragval(0);
        drag.setXaxis(0.0f);
        drag.setYaxis(0.0f);
        drag.setZaxis(0.0f);
        drag.setAxissystemflag(null);
        sessionMapObjectnew.put("drag", drag);           
    	
    	return "dragadd.faces";
    }
    
    /**
     * Stores a new record stamped ten seconds after the newest time already stored for its
     * axis-system flag. The flag must be non-null, since equals is called on it. A flag other than
     * "E" or "S" stores nothing but still returns dragresult.
     */
    public String insert(Drag drag){    	
        Timestamp timestamp = null;
        Timestamp timestampstability = null;
        Timestamp timestampnull = null;
        
        //Insert a record into db
        
        timestampnull = aircraftrepository.getAircraftInitializerStartDate();
        // All three times are read up front. The aircraft start time is the base only when no row
        // with the chosen flag exists yet, and it must then be non-null.
        timestamp = dragrepository.generateTransactionDate();
        timestampstability = dragrepository.generateTransactionDateStability();
        
        if(drag.getAxissystemflag().equals("E")){
          if(timestamp != null){
              Calendar cal = Calendar.getInstance();
              cal.setTimeInMillis(timestamp.getTime());
              // Example: if the newest "E" row is stamped 12:00:00, the new row gets 12:00:10.
              cal.add(Calendar.SECOND, 10);
     
              timestamp = new Timestamp(cal.getTime().getTime());
             System.out.println("Transactiondate " + timestamp);
             drag.setTransactiondate(timestamp);
              dragrepository.insert(drag);
         } else {
              // No "E" row exists yet, so the count starts from the aircraft initializer start
              // time.
              Calendar cal = Calendar.getInstance();
              cal.setTimeInMillis(timestampnull.getTime());
              cal.add(Calendar.SECOND, 10);
     
              timestampnull = new Timestamp(cal.getTime().getTime());
              System.out.println("Transactiondate " + timestampnull);
              drag.setTransactiondate(timestampnull);
              dragrepository.insert(drag);
        }
        }
        
        // Same scheme for flag "S"; the two flags keep separate time sequences.
        if(drag.getAxissystemflag().equals("S")){
        	if(timestampstability != null){
        		Calendar cal = Calendar.getInstance();
        		cal.setTimeInMillis(timestampstability.getTime());
        		cal.add(Calendar.SECOND, 10);

        		timestampstability = new Timestamp(cal.getTime().getTime());
        		System.out.println("Transactiondate " + timestampstability);
        		drag.setTransactiondate(timestampstability);
        		dragrepository.insert(drag);
        	} else {
        		Calendar cal = Calendar.getInstance();
        		cal.setTimeInMillis(timestampnull.getTime());
        		cal.add(Calendar.SECOND, 10);

        		timestampnull = new Timestamp(cal.getTime().getTime());
        		System.out.println("Transactiondate " + timestampnull);
        		drag.setTransactiondate(timestampnull);
        		dragrepository.insert(drag);
        	}
        }
    	return "dragresult";
    }
	
    /**
     * Stamps the record with the current time and writes it, then zeroes the same object and puts
     * it back in the session so the next form starts empty. The reset must come after the write,
     * or the zeros would be stored.
     */
    public String updateDrag(Drag drag) {
        Timestamp timestamp = new Timestamp(System.currentTimeMillis());
        drag.setTransactiondate(timestamp);
        dragrepository.updateDrag(drag);
        
        Map<String, Object> sessionMapObject = FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
        drag.setDragval(0);
        drag.setAxissystemflag(null);
        drag.setXaxis(0.0f);
        drag.setYaxis(0.0f);
        drag.setZaxis(0.0f);
        sessionMapObject.put("drag", drag);
        
    	return "dragupdateresult.faces";
    }
	
    /**
     * Loads one record by id into the session for the modify page. The id must exist, because the
     * calls below dereference the loaded record.
     */
    public String getDrag(int dragid){        
        System.out.println("Angle Of Attack Id "+dragid);                
        Map<String, Object> sessionMapObj = FacesContext.getCurrentInstance()
                                                         .getExternalContext()
                                                         .getSessionMap();   
        Drag drag = dragrepository.getDrag(dragid);                       
        drag.setId(drag.getId());
        drag.setXaxis(drag.getXaxis());
        drag.setYaxis(drag.getYaxis());
        drag.setZaxis(drag.getZaxis());
        drag.setAxissystemflag(drag.getAxissystemflag());
        drag.setTransactiondate(drag.getTransactiondate());
        drag.setDragval(drag.getDragval());
        sessionMapObj.put("drag", drag);
        return "dragmodify";
    }    

   public List<Drag> getDrags() {
    List<Drag> drag = dragrepository.getDrags();
        return drag;
    }
   
	
}
