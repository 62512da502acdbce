package com.dravara.eod;

import com.dravara.configuration.AerodynamicsConfiguration;

import java.util.Date;

import javax.annotation.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.Query;

import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.stereotype.Repository;

/**
 * Data access for the end-of-day run. Each method copies one aggregated row per transform into
 * AircraftPositionAnalytics, using body axis system and component rows that share the given date.
 */
@Repository("eodDao")
@ManagedBean("eodDao")
@SessionScoped
public class EodDAOJdbcImpl implements EodDAO{

	/**
	 * Inserts one analytics row per StabilityToBodyTransform dated eoddate. The final x, y and z
	 * values and the last transaction id come from the Pressure row, and the transaction code is
	 * 'PRESSURE'. If nothing matches the date, no row is inserted.
	 */
	@Override
	public void updateStabilityToPressure(Date eoddate) {
		// A new application context and entity manager are built on each call. The entity manager
		// is closed at the end, so nothing is held between calls.
		ApplicationContext ctx = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class);  
		EntityManagerFactory emf = ctx.getBean(EntityManagerFactory.class);  
		EntityManager em = emf.createEntityManager();  
		// The insert runs in a resource-local transaction. It is committed only after
		// executeUpdate returns, so a failing insert is never committed.
		EntityTransaction tx = em.getTransaction();
		  // Operations that modify the database should come here.  
		  tx.begin();
		  // The ten joined components are averaged per axis. For example, if the x values sum to
		  // 20, finalxratioval is 2. finalstabilitycoefficient is the mean of the three axis
		  // averages, and aircraftstabilitygradient is that mean divided by 100. With axis
		  // averages of 2, 4 and 6, the coefficient is 4 and the gradient is 0.04. The id and
		  // earthtobodytransformid columns are written as 0, and stabilitytobodytransformid takes
		  // eb.id. The GROUP BY list repeats every non-constant select expression, so a change to
		  // one formula must be made in both places.
		  Query q = em.createQuery(
				  "INSERT INTO AircraftPositionAnalytics \t\t\t\t"
					+ "(id,earthtobodytransformid,stabilitytobodytransformid, \t\t\t\t"
					+ "finalxratioval, \t\t\t\t"
                    + " finalyratioval, \t\t\t\t"
                    + " finalzratioval, \t\t\t\t"
                    + " finalstabilitycoefficient, \t\t\t\t"
                    + " aircraftstabilitygradient, \t\t\t\t"
                    + " failuretransactioncode,failuretransactionid,timeoffailure, \t\t\t\t"
                    + " finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) "
                    + "SELECT 0,0,"
					+ "eb.id, "
                    + "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
                    + "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
                    + "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
                    + "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + "
                    + "((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +"
		     		+ "((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
                    + "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100,  "
                    + "'',0,?1,pr.xaxis,pr.yaxis,pr.zaxis ,'PRESSURE',?2 ,"
                    + "pr.id FROM StabilityToBodyTransform eb ,"
                    + "BodyAxisSystem b , Fuel f,Propeller p,Pressure pr,AngleOfAttack a,Drag d ,Engine e,Thrust t ,Cargo c,Regression reg,CentreOfGravity cog "
                    + "where b.id = eb.bodyaxissystemid "
                    + "and  eb.transactiondate = ?4 "
                    + "and  b.transactiondate = ? 5 "
                    + "and b.fuelid = f.id "
                    + "and b.propellerid = p.id "
                    + "and b.pressureid = pr.id "
                    + "and b.angleofattackid = a.id "
                    + "and b.dragid = d.id "
                    + "and b.engineid = e.id "
                    + "and b.thrustid = t.id "
                    + "and b.cargoid = c.id "
                    + "and b.regressionid = reg.id "
                    + "and b.centreofgravityid = cog.id "
                    + "and  pr.transactiondate = ?3 "
                    + "GROUP BY eb.id, "
                    + "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
                    + "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
                    + "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
                    + "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + "
                    + "((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +"
		     		+ "((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
		     		+ "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100,  "
		     		+ "pr.xaxis,pr.yaxis,pr.zaxis ,'PRESSURE',pr.id ");  		  		 
		  // The first positional parameter fills timeoffailure, so new rows carry no failure time.
		  q.setParameter(1, null);
		  // The second parameter becomes lastprocessupdatedtransdatetime, stamping the row with
		  // the run date.
		  q.setParameter(2, eoddate);
		  // Parameters 3, 4 and 5 filter the component, transform and body axis system rows to the
		  // same date. Only rows where all three match the date are joined.
		  q.setParameter(3, eoddate);
		  q.setParameter(4, eoddate);
		  q.setParameter(5, eoddate);
		  // Rows already present for this date are not checked, so each call inserts again.
		  q.executeUpdate();
		  // The commit happens before close, so the inserted rows persist once the entity manager
		  // is closed.
		  tx.commit();
		  em.close();
		
	
	}

	/**
	 * Same insert as updateStabilityToPressure, but it reads EarthToBodyTransform. Here eb.id goes
	 * into earthtobodytransformid and stabilitytobodytransformid is written as 0.
	 */
	@Override
	public void updateEarthToPressure(Date eoddate) {
		
		// A new context and entity manager are built per call, as in the other methods.
		ApplicationContext ctx = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class);  
		EntityManagerFactory emf = ctx.getBean(EntityManagerFactory.class);  
		EntityManager em = emf.createEntityManager();  
		EntityTransaction tx = em.getTransaction();
		  // Operations that modify the database should come here.  
		  tx.begin();
		  // The averaging formulas and the GROUP BY copy match the stability version. Only the
		  // transform table and the target id column differ.
		  Query q = em.createQuery(
				  "INSERT INTO AircraftPositionAnalytics \t\t\t\t"
					+ "(id,earthtobodytransformid,stabilitytobodytransformid, \t\t\t\t"
					+ "finalxratioval, \t\t\t\t"
                    + " finalyratioval, \t\t\t\t"
                    + " finalzratioval, \t\t\t\t"
                    + " finalstabilitycoefficient, \t\t\t\t"
                    + " aircraftstabilitygradient, \t\t\t\t"
                    + " failuretransactioncode,failuretransactionid,timeoffailure, \t\t\t\t"
                    + " finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) "
                    + "SELECT 0,"
					+ "eb.id"
                    + ",0, "
                    + "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
                    + "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
                    + "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
                    + "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + "
                    + "((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +"
		     		+ "((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
                    + "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100,  "
                    + "'',0,?1,pr.xaxis,pr.yaxis,pr.zaxis ,'PRESSURE',?2,"
                    + "pr.id FROM EarthToBodyTransform eb ,"
                    + "BodyAxisSystem b , Fuel f,Propeller p,Pressure pr,AngleOfAttack a,Drag d ,Engine e,Thrust t ,Cargo c,Regression reg,CentreOfGravity cog "
                    + "where b.id = eb.bodyaxissystemid "
                    + "and  eb.transactiondate = ?4 "
                    + "and  b.transactiondate = ? 5 "
                    + "and b.fuelid = f.id "
                    + "and b.propellerid = p.id "
                    + "and b.pressureid = pr.id "
                    + "and b.angleofattackid = a.id "
                    + "and b.dragid = d.id "
                    + "and b.engineid = e.id "
                    + "and b.thrustid = t.id "
                    + "and b.cargoid = c.id "
                    + "and b.regressionid = reg.id "
                    + "and b.centreofgravityid = cog.id "
                    + "and  pr.transactiondate = ?3 "
                    + "GROUP BY eb.id, "
                    + "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
                    + "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
                    + "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
                    + "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + "
                    + "((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +"
		     		+ "((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
		     		+ "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100,  "
		     		+ "pr.xaxis,pr.yaxis,pr.zaxis ,'PRESSURE',pr.id ");
		  // Parameter meaning is the same as in the stability method: 1 is timeoffailure (null), 2
		  // is the update time, and 3 to 5 are the date filters.
		  q.setParameter(1, null);
		  q.setParameter(2, eoddate);
		  q.setParameter(3, eoddate);
		  q.setParameter(4, eoddate);
		  q.setParameter(5, eoddate);
		  q.executeUpdate();
		  tx.commit();
		  em.close();
		
	}

	/**
	 * Stability transform variant keyed on Propeller rather than Pressure. The final x, y and z
	 * values and lasttransactionid come from Propeller, the code is 'PROPELLER', and the date
	 * filter ?3 applies to p.transactiondate.
	 */
	@Override
	public void updateStabilityToPropeller(Date eoddate) {
		ApplicationContext ctx = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class);  
		EntityManagerFactory emf = ctx.getBean(EntityManagerFactory.class);  
		EntityManager em = emf.createEntityManager();  
		EntityTransaction tx = em.getTransaction();
		  // Operations that modify the database should come here.  
		  tx.begin();
		  // The averages still include the Pressure row, which is joined without a date filter in
		  // this method. Only the Propeller, transform and body axis system rows are limited to
		  // eoddate.
		  Query q = em.createQuery(
				  "INSERT INTO AircraftPositionAnalytics \t\t\t\t"
					+ "(id,earthtobodytransformid,stabilitytobodytransformid, \t\t\t\t"
					+ "finalxratioval, \t\t\t\t"
                    + " finalyratioval, \t\t\t\t"
                    + " finalzratioval, \t\t\t\t"
                    + " finalstabilitycoefficient, \t\t\t\t"
                    + " aircraftstabilitygradient, \t\t\t\t"
                    + " failuretransactioncode,failuretransactionid,timeoffailure, \t\t\t\t"
                    + " finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) "
                    + "SELECT 0,0,"
					+ "eb.id, "
                    + "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
                    + "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
                    + "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
                    + "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + "
                    + "((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +"
		     		+ "((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
                    + "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100,  "
                    + "'',0,?1,p.xaxis,p.yaxis,p.zaxis ,'PROPELLER',?2 ,"
                    + "p.id FROM StabilityToBodyTransform eb ,"
                    + "BodyAxisSystem b , Fuel f,Propeller p,Pressure pr,AngleOfAttack a,Drag d ,Engine e,Thrust t ,Cargo c,Regression reg,CentreOfGravity cog "
                    + "where b.id = eb.bodyaxissystemid "
                    + "and  eb.transactiondate = ?4 "
                    + "and  b.transactiondate = ? 5 "
                    + "and b.fuelid = f.id "
                    + "and b.propellerid = p.id "
                    + "and b.pressureid = pr.id "
                    + "and b.angleofattackid = a.id "
                    + "and b.dragid = d.id "
                    + "and b.engineid = e.id "
                    + "and b.thrustid = t.id "
                    + "and b.cargoid = c.id "
                    + "and b.regressionid = reg.id "
                    + "and b.centreofgravityid = cog.id "
                    + "and  p.transactiondate = ?3 "
                    + "GROUP BY eb.id, "
                    + "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
                    + "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
                    + "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
                    + "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + "
                    + "((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +"
		     		+ "((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
		     		+ "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100,  "
		     		+ "p.xaxis,p.yaxis,p.zaxis ,'PROPELLER',p.id ");  		  		 
		  // The same five parameters are used: a null failure time, then eoddate for the update
		  // time and the three date filters.
		  q.setParameter(1, null);
		  q.setParameter(2, eoddate);
		  q.setParameter(3, eoddate);
		  q.setParameter(4, eoddate);
		  q.setParameter(5, eoddate);
		  q.executeUpdate();
		  tx.commit();
		  em.close();
		
	}
	

}
