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
 * Every method opens, commits and closes its own entity manager and transaction, so nothing is
 * shared between calls through the session-scoped instance.
 */
@Repository("eodDao")
@ManagedBean("eodDao")
@SessionScoped
public class EodDAOJdbcImpl implements EodDAO {

	@Override
	public void updateStabilityToRegeression(Date eoddate) {
		// A new Spring context is built on every call and never closed, so each call repeats the
		// configuration start-up.
		ApplicationContext springContext = new AnnotationConfigApplicationContext(
				AerodynamicsConfiguration.class);
		EntityManagerFactory entityManagerFactory = springContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		EntityTransaction transaction = entityManager.getTransaction();
		transaction.begin();
		// Each final ratio is the plain mean of ten components, e.g. x values 1..10 give 55/10 =
		// 5.5; the stability coefficient is the mean of the three ratios, and the gradient is that
		// coefficient divided by 100, so 5.5, 6.5 and 7.5 give 6.5 and 0.065. The GROUP BY repeats
		// every computed column, so editing one expression means editing its twin in the GROUP BY
		// as well.
		Query query = entityManager.createQuery("INSERT INTO AircraftPositionAnalytics "
				+ "\t\t\t\t(id,earthtobodytransformid,stabilitytobodytransformid, "
				+ "\t\t\t\tfinalxratioval, "
				+ "\t\t\t\t finalyratioval, "
				+ "\t\t\t\t finalzratioval, "
				+ "\t\t\t\t finalstabilitycoefficient, "
				+ "\t\t\t\t aircraftstabilitygradient, "
				+ "\t\t\t\t failuretransactioncode,failuretransactionid,timeoffailure, "
				+ "\t\t\t\t finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) SELECT 0,0,eb.id, (f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , (f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , (f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , (((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, ((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100,  '',0,?1,reg.xaxis,reg.yaxis,reg.zaxis ,'REGRESSION',?2 ,reg.id FROM StabilityToBodyTransform eb "
				+ ",BodyAxisSystem b , Fuel f,Propeller p,Pressure pr,AngleOfAttack a,Drag d "
				+ ",Engine e,Thrust t ,Cargo c,Regression reg,CentreOfGravity cog where "
				+ "b.id = eb.bodyaxissystemid and  eb.transactiondate = ?4 and  b.transactiondate = ? 5 "
				+ "and b.fuelid = f.id and b.propellerid = p.id and b.pressureid = pr.id "
				+ "and b.angleofattackid = a.id and b.dragid = d.id and b.engineid = e.id "
				+ "and b.thrustid = t.id and b.cargoid = c.id and b.regressionid = reg.id "
				+ "and b.centreofgravityid = cog.id and  reg.transactiondate = ?3 "
				+ "GROUP BY eb.id, (f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 "
				+ ", (f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 "
				+ ", (f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 "
				+ ", (((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) "
				+ "+ ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
				+ "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) "
				+ "+ ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100,  "
				+ "reg.xaxis,reg.yaxis,reg.zaxis ,'REGRESSION',reg.id ");
		// Positional parameter 1 is bound to null, so timeoffailure is always written as null on
		// every inserted row.
		query.setParameter(1, null);
		// Parameter 2 fills lastprocessupdatedtransdatetime with the end-of-day date itself, not
		// the current time, so rows from one run share that stamp.
		query.setParameter(2, eoddate);
		// Parameters 3, 4 and 5 all take the same date, so only the Regression,
		// StabilityToBodyTransform and BodyAxisSystem rows dated exactly eoddate are joined; a
		// Date carrying a time part will not match rows stored for the same day at another time.
		query.setParameter(3, eoddate);
		query.setParameter(4, eoddate);
		query.setParameter(5, eoddate);
		// Each call inserts afresh rather than updating, so running the same date twice adds a
		// second set of analytics rows for the same transforms.
		query.executeUpdate();
		// The commit is reached only when executeUpdate returns; on an exception the transaction
		// is left open and the entity manager is not closed.
		transaction.commit();
		entityManager.close();
	}

	@Override
	public void updateEarthToRegression(Date eoddate) {
		ApplicationContext springContext = new AnnotationConfigApplicationContext(
				AerodynamicsConfiguration.class);
		EntityManagerFactory entityManagerFactory = springContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		EntityTransaction transaction = entityManager.getTransaction();
		transaction.begin();
		// This mirrors updateStabilityToRegeression but reads EarthToBodyTransform and fills
		// earthtobodytransformid, leaving stabilitytobodytransformid as 0, so a row never links
		// both transforms.
		Query query = entityManager.createQuery("INSERT INTO AircraftPositionAnalytics "
				+ "\t\t\t\t(id,earthtobodytransformid,stabilitytobodytransformid, "
				+ "\t\t\t\tfinalxratioval, "
				+ "\t\t\t\t finalyratioval, "
				+ "\t\t\t\t finalzratioval, "
				+ "\t\t\t\t finalstabilitycoefficient, "
				+ "\t\t\t\t aircraftstabilitygradient, "
				+ "\t\t\t\t failuretransactioncode,failuretransactionid,timeoffailure, "
				+ "\t\t\t\t finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) "
				+ "SELECT 0,eb.id,0, (f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
				+ "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
				+ "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
				+ "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) "
				+ "+ ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
				+ "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) "
				+ "+ ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100,  "
				+ "'',0,?1,reg.xaxis,reg.yaxis,reg.zaxis ,'REGRESSION',?2,reg.id "
				+ "FROM EarthToBodyTransform eb ,BodyAxisSystem b , "
				+ "Fuel f,Propeller p,Pressure pr,AngleOfAttack a,Drag d "
				+ ",Engine e,Thrust t ,Cargo c,Regression reg,CentreOfGravity cog "
				+ "where b.id = eb.bodyaxissystemid and  eb.transactiondate = ?4 "
				+ "and  b.transactiondate = ? 5 and b.fuelid = f.id and b.propellerid = p.id "
				+ "and b.pressureid = pr.id and b.angleofattackid = a.id "
				+ "and b.dragid = d.id and b.engineid = e.id and b.thrustid = t.id "
				+ "and b.cargoid = c.id and b.regressionid = reg.id "
				+ "and b.centreofgravityid = cog.id "
				+ "and  "
				+ "reg.transactiondate = ?3 "
				+ "GROUP BY eb.id, (f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
				+ "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
				+ "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
				+ "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) "
				+ "+ ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
				+ "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) "
				+ "+ ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100,  reg.xaxis,reg.yaxis,reg.zaxis ,'REGRESSION',reg.id ");
		// Binding order is the same as in the stability variant: 1 is the null failure time, 2 the
		// process date, and 3 to 5 the date filters.
		query.setParameter(1, null);
		query.setParameter(2, eoddate);
		query.setParameter(3, eoddate);
		query.setParameter(4, eoddate);
		query.setParameter(5, eoddate);
		query.executeUpdate();
		transaction.commit();
		entityManager.close();
	}

	@Override
	public void updateStabilityToCentreOfGravity(Date eoddate) {
		ApplicationContext springContext = new AnnotationConfigApplicationContext(
				AerodynamicsConfiguration.class);
		EntityManagerFactory entityManagerFactory = springContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		EntityTransaction transaction = entityManager.getTransaction();
		transaction.begin();
		// This variant filters on the CentreOfGravity transaction date instead of the Regression
		// one, and copies cog.xaxis, cog.yaxis and cog.zaxis with the 'CENTREOFGRAVITY' tag and
		// the CentreOfGravity id; the averaged columns are the same as in the regression methods.
		Query query = entityManager.createQuery("INSERT INTO AircraftPositionAnalytics "
				+ "\t\t\t\t(id,earthtobodytransformid,stabilitytobodytransformid, "
				+ "\t\t\t\tfinalxratioval, "
				+ "\t\t\t\t finalyratioval, "
				+ "\t\t\t\t finalzratioval, "
				+ "\t\t\t\t finalstabilitycoefficient, "
				+ "\t\t\t\t aircraftstabilitygradient, "
				+ "\t\t\t\t failuretransactioncode,failuretransactionid,timeoffailure, "
				+ "\t\t\t\t finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) SELECT 0,0,eb.id, (f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , (f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , (f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , (((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, ((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100,  '',0,?1,cog.xaxis,cog.yaxis,cog.zaxis ,'CENTREOFGRAVITY',?2 ,cog.id FROM StabilityToBodyTransform eb ,BodyAxisSystem b , Fuel f,Propeller p,Pressure pr,AngleOfAttack a,Drag d ,Engine e,Thrust t ,Cargo c,Regression reg,CentreOfGravity cog where b.id = eb.bodyaxissystemid and  eb.transactiondate = ?4 and  b.transactiondate = ? 5 and b.fuelid = f.id and b.propellerid = p.id and b.pressureid = pr.id and b.angleofattackid = a.id and b.dragid = d.id and b.engineid = e.id and b.thrustid = t.id and b.cargoid = c.id and b.regressionid = reg.id and b.centreofgravityid = cog.id and  cog.transactiondate = ?3 GROUP BY eb.id, (f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , (f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , (f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , (((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, ((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100,  cog.xaxis,cog.yaxis,cog.zaxis ,'CENTREOFGRAVITY',cog.id ");
		// Parameter 3 here restricts cog.transactiondate; Regression rows are joined by id alone,
		// whatever their date.
		query.setParameter(1, null);
		query.setParameter(2, eoddate);
		query.setParameter(3, eoddate);
		query.setParameter(4, eoddate);
		query.setParameter(5, eoddate);
		query.executeUpdate();
		transaction.commit();
		entityManager.close();
	}

}
