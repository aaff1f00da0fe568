// Stand-in for the ActiveAndroid ORM's base Application, which no registry serves; no job here uses the ORM.
package com.activeandroid.app;

public class Application extends android.app.Application {
}
