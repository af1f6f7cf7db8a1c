package com.hp.mw.j2ee.containers.ejb.tutorials.cmp;

/* Employee EJB remote interface; the EJB container makes its implementation */
public interface EmployeeRemote extends javax.ejb.EJBObject {
}
