package com.dravara.eod;

import com.dravara.configuration.AerodynamicsConfiguration;

import java.util.Date;

import javax.annotation.ManagedBean;
import javax.annotation.Resource;
import javax.faces.bean.SessionScoped;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.Query;
import javax.sql.DataSource;

import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.stereotype.Repository;

/**
 * DAO that runs the EOD axis system and transform update queries.
 */
@Repository("eodDao")
@ManagedBean("eodDao")
@SessionScoped
public class EodDAOJdbcImpl implements EodDAO {
    /**
     * Injected by name through the setter, but the methods below get their EntityManager from a
     * new application context rather than from this field.
     */
    private DataSource dataSource;
    /**
     * @param dataSource the dataSource to set
     */
    @Resource(name="dataSource")
    public void setDataSource(DataSource dataSource) {
            this.dataSource = dataSource;
    }
    
    /*
     * EARTH AXIS SYSTEM
     */
    @Override
    public void updateEarthAxisSystem(Date eoddate) {
        // A new annotation context is built from the configuration class on every call, so each
        // run re-creates its beans, including the EntityManagerFactory taken from it. The context
        // is never closed here.
        ApplicationContext appContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class);
        EntityManagerFactory emf =  appContext.getBean(EntityManagerFactory.class);
        EntityManager entityManager = emf.createEntityManager();
        EntityTransaction entityTrans = entityManager.getTransaction();
        entityTrans.begin();
        // Every one of the fifteen tables must have at least one 'E' row for the date, or the
        // cross join yields nothing and no EarthAxisSystem row is written. With several matching
        // rows per table the result is the product of their counts, e.g. two Fuel rows and one of
        // each other gives two rows.
        Query earthQuery = entityManager.createQuery("INSERT INTO EarthAxisSystem " + 
    		" (id,fuelid,cargoid,engineid,pressureid,propellerid,thrustid,regressionid, dragid,yawid,rollid,pitchid,"
        		+ "centreofgravityid,angleofattackid,stallid,liftid,transactiondate) " + 
        		" SELECT 0,a.id,b.id,c.id,d.id,e.id,f.id,g.id,h.id,i.id,j.id,k.id,l.id,m.id,st.id,lf.id,?16" + 
        		" from Fuel a,Cargo b,Engine c,Pressure d,Propeller e,Thrust f,Regression g,Drag h,"
        		+ "Yaw i,Roll j,Pitch k,CentreOfGravity l,AngleOfAttack m,Stall st,Lift lf" + 
        		" where a.axissystemflag = 'E' and  b.axissystemflag ='E' and  st.axissystemflag ='E' and"
                + "  lf.axissystemflag ='E' and c.axissystemflag ='E' and " +
        		"d.axissystemflag ='E' and e.axissystemflag ='E' and f.axissystemflag ='E' and " +
        		"g.axissystemflag ='E' and h.axissystemflag ='E' and i.axissystemflag ='E' and " +
        		"j.axissystemflag ='E' and k.axissystemflag ='E' and l.axissystemflag ='E' and " +
        		"m.axissystemflag ='E' and a.transactiondate = ?1 and b.transactiondate = ?2" +
        		" and c.transactiondate = ?3 and d.transactiondate = ?4 and e.transactiondate " +
        		"= ?5 and f.transactiondate = ?6 and g.transactiondate = ?7 and h.transactiondate" +
        		" = ?8 and i.transactiondate = ?9 and j.transactiondate = ?10 and k.transactiondate" +
        		" = ?11 and l.transactiondate = ?12 and m.transactiondate = ?13 and st.transactiondate" +
                " = ?14 and lf.transactiondate = ?15 " +        		
        		" group by a.id,b.id,c.id,d.id,e.id,f.id,g.id," + 
        		" h.id,i.id,j.id,k.id,l.id,m.id,st.id,lf.id ");   
        // Parameters 1 through 15 pin every joined table to the same end-of-day date, and 16
        // stamps that date on the new row. Each table has its own placeholder, so all sixteen must
        // be set even though they carry one value; an unset ordinal fails the query.
        earthQuery.setParameter(1, eoddate);
        earthQuery.setParameter(2, eoddate);
        earthQuery.setParameter(3, eoddate);
        earthQuery.setParameter(4, eoddate);
        earthQuery.setParameter(5, eoddate);
        earthQuery.setParameter(6, eoddate);
        earthQuery.setParameter(7, eoddate);
        earthQuery.setParameter(8, eoddate);
        earthQuery.setParameter(9, eoddate);
        earthQuery.setParameter(10, eoddate);
        earthQuery.setParameter(11, eoddate);
        earthQuery.setParameter(12, eoddate);
        earthQuery.setParameter(13, eoddate);
        earthQuery.setParameter(14, eoddate);
        earthQuery.setParameter(15, eoddate);
        earthQuery.setParameter(16, eoddate);
        earthQuery.executeUpdate();
        // Commit covers only the single INSERT; an exception before it leaves the transaction open
        // and the EntityManager unclosed, since there is no try/finally.
        entityTrans.commit();
        entityManager.close();
    }
    /*
     * BODYAXIS SYSTEM
     */
    @Override
    public void updateBodyAxisSystem(Date eoddate) {
        ApplicationContext appContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class);
        EntityManagerFactory emf =  appContext.getBean(EntityManagerFactory.class);
        EntityManager entityManager = emf.createEntityManager();
        EntityTransaction entityTrans = entityManager.getTransaction();
        entityTrans.begin();
        //Rows flagged as Earth Axis
        Query earthQuery = entityManager.createQuery("INSERT INTO BodyAxisSystem " + 
    		" (id,fuelid,cargoid,engineid,pressureid,propellerid,thrustid,regressionid, dragid,yawid,rollid,pitchid,"+ 
        		"centreofgravityid,angleofattackid,stallid,liftid,transactiondate) " + 
        		" SELECT 0,a.id,b.id,c.id,d.id,e.id,f.id,g.id,h.id,i.id,j.id,k.id,l.id,m.id,st.id,lf.id,?16" + 
        		" from Fuel a,Cargo b,Engine c,Pressure d,Propeller e,Thrust f,Regression g,Drag h,Yaw i,Roll j," + 
                   "Pitch k,CentreOfGravity l,AngleOfAttack m,Stall st,Lift lf" + 
        		" where a.axissystemflag = 'E' and  b.axissystemflag ='E' and " +
                   " st.axissystemflag ='E' and  lf.axissystemflag ='E' and " +
                   "c.axissystemflag ='E' and " +
        		"d.axissystemflag ='E' and e.axissystemflag ='E' and f.axissystemflag ='E' and " +
        		"g.axissystemflag ='E' and h.axissystemflag ='E' and i.axissystemflag ='E' and " +
        		"j.axissystemflag ='E' and k.axissystemflag ='E' and l.axissystemflag ='E' and " +
        		"m.axissystemflag ='E' and a.transactiondate = ?1 and b.transactiondate = ?2" +
        		" and c.transactiondate = ?3 and d.transactiondate = ?4 and e.transactiondate " +
        		"= ?5 and f.transactiondate = ?6 and g.transactiondate = ?7 and h.transactiondate" +
        		" = ?8 and i.transactiondate = ?9 and j.transactiondate = ?10 and k.transactiondate" +
        		" = ?11 and l.transactiondate = ?12 and m.transactiondate = ?13 and st.transactiondate" +
                " = ?14 and lf.transactiondate = ?15 " +        		
        		" group by a.id,b.id,c.id,d.id,e.id,f.id,g.id," + 
        		" h.id,i.id,j.id,k.id,l.id,m.id,st.id,lf.id ");
        earthQuery.setParameter(1, eoddate);
        earthQuery.setParameter(2, eoddate);
        earthQuery.setParameter(3, eoddate);
        earthQuery.setParameter(4, eoddate);
        earthQuery.setParameter(5, eoddate);
        earthQuery.setParameter(6, eoddate);
        earthQuery.setParameter(7, eoddate);
        earthQuery.setParameter(8, eoddate);
        earthQuery.setParameter(9, eoddate);
        earthQuery.setParameter(10, eoddate);
        earthQuery.setParameter(11, eoddate);
        earthQuery.setParameter(12, eoddate);
        earthQuery.setParameter(13, eoddate);
        earthQuery.setParameter(14, eoddate);
        earthQuery.setParameter(15, eoddate);
        earthQuery.setParameter(16, eoddate);
        // The Earth-flagged insert runs first and the Stability-flagged insert second, in the same
        // transaction; both commit together at the end, so a failure in the second leaves neither
        // in place.
        earthQuery.executeUpdate();
        //Rows flagged as Stability Axis
        Query stablityQuery = entityManager.createQuery("INSERT INTO BodyAxisSystem " + 
    		" (id,fuelid,cargoid,engineid,pressureid,propellerid,thrustid,regressionid, dragid,yawid,rollid,pitchid,"
        		+ "centreofgravityid,angleofattackid,stallid,liftid,transactiondate) " + 
        		" SELECT 0,a.id,b.id,c.id,d.id,e.id,f.id,g.id,h.id,i.id,j.id,k.id,l.id,m.id,st.id,lf.id,?16" + 
        		" from Fuel a,Cargo b,Engine c,Pressure d,Propeller e,Thrust f,Regression g,Drag h,Yaw i,Roll j,"
                  + "Pitch k,CentreOfGravity l,AngleOfAttack m,Stall st,Lift lf" + 
        		" where a.axissystemflag = 'S' and  b.axissystemflag ='S' and  st.axissystemflag ='S' and  " +
                    "lf.axissystemflag ='S' and c.axissystemflag ='S' and " +
        		"d.axissystemflag ='S' and e.axissystemflag ='S' and f.axissystemflag ='S' and " +
        		"g.axissystemflag ='S' and h.axissystemflag ='S' and i.axissystemflag ='S' and " +
        		"j.axissystemflag ='S' and k.axissystemflag ='S' and l.axissystemflag ='S' and" +
        		" m.axissystemflag ='S' and a.transactiondate = ?1 and b.transactiondate = ?2" +
        		" and c.transactiondate = ?3 and d.transactiondate = ?4 and e.transactiondate " +
        		"= ?5 and f.transactiondate = ?6 and g.transactiondate = ?7 and h.transactiondate" +
        		" = ?8 and i.transactiondate = ?9 and j.transactiondate = ?10 and k.transactiondate" +
        		" = ?11 and l.transactiondate = ?12 and m.transactiondate = ?13 and st.transactiondate" +
                " = ?14 and lf.transactiondate = ?15 " +        		
        		" group by a.id,b.id,c.id,d.id,e.id,f.id,g.id," + 
        		" h.id,i.id,j.id,k.id,l.id,m.id,st.id,lf.id ");
        stablityQuery.setParameter(1, eoddate);
        stablityQuery.setParameter(2, eoddate);
        stablityQuery.setParameter(3, eoddate);
        stablityQuery.setParameter(4, eoddate);
        stablityQuery.setParameter(5, eoddate);
        stablityQuery.setParameter(6, eoddate);
        stablityQuery.setParameter(7, eoddate);
        stablityQuery.setParameter(8, eoddate);
        stablityQuery.setParameter(9, eoddate);
        stablityQuery.setParameter(10, eoddate);
        stablityQuery.setParameter(11, eoddate);
        stablityQuery.setParameter(12, eoddate);
        stablityQuery.setParameter(13, eoddate);
        stablityQuery.setParameter(14, eoddate);
        stablityQuery.setParameter(15, eoddate);
        stablityQuery.setParameter(16, eoddate);
        stablityQuery.executeUpdate();
        entityTrans.commit();
        entityManager.close();
    }
    /*
     * STABILITY AXIS SYSTEM
     */
    @Override
    public void updateStabilityAxisSystem(Date eoddate) {
            ApplicationContext appContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class);
            EntityManagerFactory emf =  appContext.getBean(EntityManagerFactory.class);
            EntityManager entityManager = emf.createEntityManager();
            EntityTransaction entityTrans = entityManager.getTransaction();
            entityTrans.begin();
            //Creating Stability Axis
            Query earthQuery = entityManager.createQuery("INSERT INTO StabilityAxisSystem " + 
            " (id,fuelid,cargoid,engineid,pressureid,propellerid,thrustid,regressionid, dragid,yawid,rollid,pitchid,"
            		+ "centreofgravityid,angleofattackid,stallid,liftid,transactiondate) " + 
            		" SELECT 0,a.id,b.id,c.id,d.id,e.id,f.id,g.id,h.id,i.id,j.id,k.id,l.id,m.id,st.id,lf.id,?16" + 
            		" from Fuel a,Cargo b,Engine c,Pressure d,Propeller e,Thrust f,Regression g,Drag h,Yaw i," +
                       "Roll j,Pitch k,CentreOfGravity l,AngleOfAttack m,Stall st,Lift lf " + 
            		   "where a.axissystemflag = 'S' and " +
                       " b.axissystemflag ='S' and " +
                       " st.axissystemflag ='S' and  " +
                       "lf.axissystemflag ='S' and " +
                       "c.axissystemflag ='S' and " +
            		"d.axissystemflag ='S' and e.axissystemflag ='S' and f.axissystemflag ='S' and " +
            		     "g.axissystemflag ='S' and h.axissystemflag ='S' and i.axissystemflag ='S' and " +
            		     "j.axissystemflag ='S' and k.axissystemflag ='S' and l.axissystemflag ='S' and " +
            		     "m.axissystemflag ='S' and a.transactiondate = ?1 and b.transactiondate = ?2" +
            		" and c.transactiondate = ?3 and d.transactiondate = ?4 and e.transactiondate " +
            		"= ?5 and f.transactiondate = ?6 and g.transactiondate = ?7 and h.transactiondate" +
            		
            		" = ?8 and i.transactiondate = ?9 and j.transactiondate = ?10 and k.transactiondate" +
            		" = ?11 and l.transactiondate = ?12 and m.transactiondate = ?13 and st.transactiondate" +
                    " = ?14 and lf.transactiondate = ?15 " +         		
            		" group by a.id,b.id,c.id,d.id,e.id,f.id,g.id," + 
            		" h.id,i.id,j.id,k.id,l.id,m.id,st.id,lf.id ");   
            earthQuery.setParameter(1, eoddate);
            earthQuery.setParameter(2, eoddate);
            earthQuery.setParameter(3, eoddate);
            earthQuery.setParameter(4, eoddate);
            earthQuery.setParameter(5, eoddate);
            earthQuery.setParameter(6, eoddate);
            earthQuery.setParameter(7, eoddate);
            earthQuery.setParameter(8, eoddate);
            earthQuery.setParameter(9, eoddate);
            earthQuery.setParameter(10, eoddate);
            earthQuery.setParameter(11, eoddate);
            earthQuery.setParameter(12, eoddate);
            earthQuery.setParameter(13, eoddate);
            earthQuery.setParameter(14, eoddate);
            earthQuery.setParameter(15, eoddate);
            earthQuery.setParameter(16, eoddate);
            earthQuery.executeUpdate();
            entityTrans.commit();
            entityManager.close();        
    }
    /*
     * GET TRANSFORM EARTH TO BODY
     */
    @Override
    public void updateEarthToBodyAxisTransform(Date eoddate) {
            ApplicationContext appContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class);
            EntityManagerFactory emf =  appContext.getBean(EntityManagerFactory.class);
            EntityManager entityManager = emf.createEntityManager();
            EntityTransaction entityTrans = entityManager.getTransaction();
            entityTrans.begin();
            //Creating BodyAxis Values
            Query transformQuery = entityManager.createQuery("INSERT INTO EarthToBodyTransformTmp" + 
                            " (id,bodyaxissystemid,earthaxissystemid,xaxisratioval,yaxisratioval,zaxisratioval,transactiondate ) " + 
                            " SELECT 0,a.id,b.id,((r.xaxis+y.xaxis+p.xaxis)/3) ,((r.yaxis+y.yaxis+p.yaxis)/3),((r.zaxis+y.zaxis+p.zaxis)/3),?4 " +
                            " FROM EarthAxisSystem a,BodyAxisSystem b,Pitch p,Roll r,Yaw y " + 
                            " WHERE  b.rollid = r.id and  b.yawid = y.id and  b.pitchid = p.id and " +
                            " y.transactiondate = ?1 and " +
                            " r.transactiondate = ?2 and " +
                            " p.transactiondate = ?3 " +
                            " GROUP BY a.id,b.id ,((r.xaxis+y.xaxis+p.xaxis)/3) ,((r.yaxis+y.yaxis+p.yaxis)/3)," +
                             "((r.zaxis+y.zaxis+p.zaxis)/3) ");
            //Creating EarthAxis Values
            Query transformEarthQuery = entityManager.createQuery("INSERT INTO EarthToBodyTransformTmp" + 
                            " (id,bodyaxissystemid,earthaxissystemid,xaxisratioval,yaxisratioval,zaxisratioval,transactiondate ) " + 
                            " SELECT 0,a.id,b.id,((r.xaxis+y.xaxis+p.xaxis)/3) ,((r.yaxis+y.yaxis+p.yaxis)/3),((r.zaxis+y.zaxis+p.zaxis)/3),?4 " +
                            " FROM EarthAxisSystem a,BodyAxisSystem b,Pitch p,Roll r,Yaw y  " +
                            " WHERE a.rollid = r.id  and " +
                            " a.yawid = y.id and  " +
                            " a.pitchid = p.id and " +
                            " y.transactiondate = ?1 and " +
                            " r.transactiondate = ?2 and " +
                            " p.transactiondate = ?3 " +
                            " GROUP BY a.id,b.id ,((r.xaxis+y.xaxis+p.xaxis)/3) ,"
                             + "((r.yaxis+y.yaxis+p.yaxis)/3),((r.zaxis+y.zaxis+p.zaxis)/3)");
            //GETTING THE TRANFORMED EARTH TO BODY Averrge Values
            Query earthToBodyQuery = entityManager.createQuery("INSERT INTO EarthToBodyTransform" +
                            " (id,bodyaxissystemid,earthaxissystemid,xaxisratioval,yaxisratioval,zaxisratioval,transactiondate ) " + 
                             " SELECT 0,bodyaxissystemid,earthaxissystemid,sum(xaxisratioval)/count(id) ,sum(yaxisratioval)/count(id),sum(zaxisratioval)/count(id),?1" +
                             " FROM EarthToBodyTransformTmp ");        
            // Order matters: both temporary inserts must run before the averaging insert reads
            // EarthToBodyTransformTmp. ?4 stamps the row date and ?1 to ?3 filter Yaw, Roll and
            // Pitch.
            transformQuery.setParameter(1, eoddate);
            transformQuery.setParameter(2, eoddate);
            transformQuery.setParameter(3, eoddate);
            transformQuery.setParameter(4, eoddate);
            transformQuery.executeUpdate();
            transformEarthQuery.setParameter(1, eoddate);
            transformEarthQuery.setParameter(2, eoddate);
            transformEarthQuery.setParameter(3, eoddate);
            transformEarthQuery.setParameter(4, eoddate);
            transformEarthQuery.executeUpdate();
            // The averaging query has only one parameter, the date written on the result row.
            earthToBodyQuery.setParameter(1, eoddate);
            earthToBodyQuery.executeUpdate();
            entityTrans.commit();
            entityManager.close();        
    }

    /*
     * GET BODY AXIS POSITION 
     */
        @Override
        public void updateBodyAxisToRoll(Date eoddate) {
            //Set The Analytics Tracking Values
            ApplicationContext appContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class);
            EntityManagerFactory emf =  appContext.getBean(EntityManagerFactory.class);
            EntityManager entityManager = emf.createEntityManager();
            EntityTransaction entityTrans = entityManager.getTransaction();
            entityTrans.begin();
            //Creating Roll Position Analytics
            StringBuilder analyticSQLSB = new StringBuilder("INSERT INTO AircraftPositionAnalytics ");
            // Column list order must match the SELECT list item for item. The tab characters only
            // pad the statement text.
            analyticSQLSB.append("\t\t\t\t(id,earthtobodytransformid,stabilitytobodytransformid, ");
            analyticSQLSB.append("\t\t\t\tfinalxratioval, ");
            analyticSQLSB.append("\t\t\t\t finalyratioval, ");
            analyticSQLSB.append("\t\t\t\t finalzratioval, ");
            analyticSQLSB.append("\t\t\t\t finalstabilitycoefficient, ");
            analyticSQLSB.append("\t\t\t\t aircraftstabilitygradient, ");
            analyticSQLSB.append("\t\t\t\t failuretransactioncode,failuretransactionid,timeoffailure, ");
            analyticSQLSB.append("\t\t\t\t finalxval,finalyval,finalzval,lastprocessupdatedtranscode,"
                    + "lastprocessupdatedtransdatetime,lasttransactionid ) ");
            // Ten factor tables are averaged per axis by dividing by 10, e.g. ten x values summing
            // to 50 give 5. Adding or removing a joined factor means changing this divisor and the
            // matching GROUP BY expression.
            analyticSQLSB.append("SELECT 0,eb.id,0, (f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis"
                    + "+c.xaxis+reg.xaxis+cog.xaxis)/10 , ");
            analyticSQLSB.append("(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+"
                    + "reg.yaxis+cog.yaxis)/10 , ");
            analyticSQLSB.append("(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+"
                    + "reg.zaxis+cog.zaxis)/10 , ");
            // The sum adds the z mean twice and the y mean once, then divides by 3; the x mean is
            // not used. The next column is that same value divided by 100.
            analyticSQLSB.append("(((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+"
                    + "reg.zaxis+cog.zaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+"
                    + "c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+"
                    + "e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, ");
            analyticSQLSB.append("((((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+"
                    + "c.zaxis+reg.zaxis+cog.zaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+"
                    + "d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+"
                    + "pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, ");
            // Binds, in order: an empty failure code, 0 as failure id, ?1 as failure time, Roll's
            // x/y/z as final values, the literal 'ROLL' as process code, ?2 as process time, and
            // the Roll id as last transaction id.
            analyticSQLSB.append(" '',0,?1,r.xaxis,r.yaxis,r.zaxis ,'ROLL',?2,r.id ");
            analyticSQLSB.append("FROM EarthToBodyTransform eb ,BodyAxisSystem b , Roll r,Fuel f,Propeller p,"
                    + "Pressure pr,AngleOfAttack a,Drag d ,Engine e,Thrust t ,Cargo c,Regression reg,"
                    + "CentreOfGravity cog ");
            // ?4 selects the transform rows and ?5 the body rows for the day. The body row links
            // to each factor table by id, so a missing referenced row drops that body row from the
            // result.
            analyticSQLSB.append("where b.id = eb.bodyaxissystemid and  eb.transactiondate = ?4 and  "
                       + "b.transactiondate = ? 5 ");
            analyticSQLSB.append("and b.rollid = r.id ");
            analyticSQLSB.append("and b.fuelid = f.id ");
            analyticSQLSB.append("and b.propellerid = p.id ");
            analyticSQLSB.append("and b.pressureid = pr.id ");
            analyticSQLSB.append("and b.angleofattackid = a.id ");
            analyticSQLSB.append("and b.dragid = d.id ");
            analyticSQLSB.append("and b.engineid = e.id ");
            analyticSQLSB.append("and b.thrustid = t.id ");
            analyticSQLSB.append("and b.cargoid = c.id ");
            analyticSQLSB.append("and b.regressionid = reg.id ");
            analyticSQLSB.append("and b.centreofgravityid = cog.id ");
            analyticSQLSB.append("and  r.transactiondate = ?3 ");
            // Every non-aggregate selected expression is repeated here. Any change to a SELECT
            // formula has to be made identically in this clause.
            analyticSQLSB.append("GROUP BY eb.id, "
            + "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
            + "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+"
                    + "t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
            + "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+"
                    + "c.zaxis+reg.zaxis+cog.zaxis)/10 , ");
            analyticSQLSB.append("(((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis"
                    + "+reg.zaxis+cog.zaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+"
                    + "e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+"
                    + "a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, ");
            analyticSQLSB.append("((((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis"
                    + "+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10) + ((f.yaxis+p.yaxis+"
                    + "pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+"
                    + "p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, ");
            // Ends the grouping with the Roll columns, the 'ROLL' literal and the Roll id,
            // matching the remaining non-aggregate select items.
            analyticSQLSB.append(" r.xaxis,r.yaxis,r.zaxis ,'ROLL',r.id ");
            //Final Statement
            Query analyticQuery = entityManager.createQuery(analyticSQLSB.toString());
                // The failure time is bound to null, so every inserted analytics row has no time
                // of failure. Parameters 2 to 5 all carry the end-of-day date.
                analyticQuery.setParameter(1, null);
                analyticQuery.setParameter(2, eoddate);
                analyticQuery.setParameter(3, eoddate);
                analyticQuery.setParameter(4, eoddate);
                analyticQuery.setParameter(5, eoddate);
                analyticQuery.executeUpdate();
            entityTrans.commit();
            entityManager.close();  
        }    
    
}
