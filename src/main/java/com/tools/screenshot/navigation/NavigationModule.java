/*
 * Dagger module that supplies one Navigator and one ExtrasGetter per component; the ExtrasGetter
 * is wired to the component's DomainModel. Both provide methods are static, so no module instance
 * state takes part in building them.
 */
package com.tools.screenshot.navigation;

import com.tools.screenshot.domainmodel.DomainModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides services related with navigation (Intents and Activities).
 */
@Module
public class NavigationModule {

    @Provides
    @Singleton
    static Navigator provideNavigator() {
        return new Navigator(new MergeVideosIntentFactory());
    }

    @Provides
    @Singleton
    static ExtrasGetter provideExtrasGetter(DomainModel domainModel) {
        return new ExtrasGetter(domainModel);
    }

}
