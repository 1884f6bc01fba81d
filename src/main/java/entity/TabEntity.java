package entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab of the main tab bar: its title and its selected / unselected icons.
 */
public final class TabEntity implements CustomTabEntity {

    public final String title;
    public final int selectedIcon;
    public final int unselectedIcon;

    public TabEntity(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
